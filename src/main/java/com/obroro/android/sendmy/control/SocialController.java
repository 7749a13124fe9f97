/*
 * Opens store pages through IntentBuilder. Each public method builds an ACTION_VIEW intent for one
 * store address and gives IntentBuilder a second intent, for another address, as its error
 * callback. A single stateless instance comes from the AndroidAnnotations singleton scope, so the
 * methods depend only on the Context passed in. openApp launches an installed package and falls
 * back to goToAppMarket, which pairs the web and market forms of the same package address.
 */
package com.obroro.android.sendmy.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obroro.android.sendmy.util.IntentBuilder;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class SocialController {

    /**
     * Also used by BaseAppFragment to tag the SendMy tile and to pick its click branch.
     */
    public static final String SENDMY_PKG = "com.obroro.android.sendmy";

    /**
     * Prefixes that take a package name: the market scheme here and the web form below. Appending
     * a package gives that package's full store page address.
     */
    private static final String MARKET_URL_PARAM = "market://details?id=";
    private static final String MARKET_URL = MARKET_URL_PARAM + SENDMY_PKG;
    private static final String HTTP_MARKET_URL_PARAM= "http://play.google.com/store/apps/details?id=";
    private static final String HTTP_MARKET_URL = HTTP_MARKET_URL_PARAM + SENDMY_PKG;

    private static final String HTTP_DEVELOPER_MARKET_URL = "http://play.google.com/store/search?q=pub:WeeklyApps";
    private static final String MARKET_DEVELOPER_URL = "market://search?q=pub:WeeklyApps";

    /**
     * Tries the market-scheme page for this app first; the error callback starts the web page for
     * the same package.
     */
    public void rankApp(final Context context) {
        IntentBuilder.from(context)
                .action(Intent.ACTION_VIEW)
                .data(Uri.parse(MARKET_URL))
                .error(new Runnable() {
                    @Override
                    public void run() {
                        IntentBuilder.from(context)
                                .action(Intent.ACTION_VIEW)
                                .data(Uri.parse(HTTP_MARKET_URL))
                                .start();
                    }
                })
                .start();
    }

    /**
     * The order is the opposite of rankApp: the web search for the publisher comes first, and the
     * market-scheme search is the error fallback.
     */
    public void developerApps(final Context context) {
        IntentBuilder.from(context)
                .action(Intent.ACTION_VIEW)
                .data(Uri.parse(HTTP_DEVELOPER_MARKET_URL))
                .error(new Runnable() {
                    @Override
                    public void run() {
                        IntentBuilder.from(context)
                                .action(Intent.ACTION_VIEW)
                                .data(Uri.parse(MARKET_DEVELOPER_URL))
                                .start();
                    }
                })
                .start();
    }

    /**
     * Web store page for any package; for pkg "x.y" it is the web prefix followed by x.y.
     * goToAppMarket tries this address first.
     */
    public String getAppUrl(String pkg) {
        return HTTP_MARKET_URL_PARAM + pkg;
    }

    /**
     * pkg is final so the error callback can build the market-scheme address from it when it runs
     * later.
     */
    public void goToAppMarket(final Context context, final String pkg) {
        IntentBuilder.from(context)
                .action(Intent.ACTION_VIEW)
                .data(Uri.parse(getAppUrl(pkg)))
                .error(new Runnable() {
                    @Override
                    public void run() {
                        IntentBuilder.from(context)
                                .action(Intent.ACTION_VIEW)
                                .data(Uri.parse(MARKET_URL_PARAM + pkg))
                                .start();
                    }
                })
                .start();
    }

    /**
     * Starts whatever launch intent PackageManager reports for pkg. A package with nothing to
     * launch gets its store page instead.
     */
    public void openApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent == null) {
            goToAppMarket(context, pkg);
            return;
        }
        context.startActivity(intent);
    }

    public void shareApp(final Context context) {
    }

    public void shareImage(Uri uri) {
    }

}
