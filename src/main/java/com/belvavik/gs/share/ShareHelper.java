/*
 * Builds a plain-text send intent whose subject is the goods name and whose body is the name, the
 * price text from Util.priceText for the sale type, and the share link on a second line.
 */
package com.belvavik.gs.share;

import android.app.Activity;
import android.content.Intent;

import com.belvavik.gs.util.Util;

/**
 * Shares a goods through the system chooser: its name, price and link.
 */
public class ShareHelper {

    public static void share(Activity activity, String logo, String name, double price, String brief,
                             String shareUrl, int saleType, Object platform, Object callback) {
        String priceText = Util.priceText(activity, saleType, price);
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, name)
                .putExtra(Intent.EXTRA_TEXT, name + " " + priceText + "\n" + shareUrl);
        // The chooser lets the user pick the app that takes the text, under a fixed title.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
