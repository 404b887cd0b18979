package com.buongiorno.wrapper.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for the billing wrapper and its store, a billing and sign-in service that is not
 * rebuilt. Products come from products.csv beside this class (package,productId,type,title). The
 * store answers unpaid, so nothing is bought; only tests set {@link #paid}.
 */
public class dvwaa_2 {

    public static boolean paid;
    public static Context context;
    static String packageName;
    static String productId;
    static final Set<String> owned = new HashSet<String>();

    public static void doAuthActions(Context context) {
        dvwaa_2.context = context;
    }

    public static void setInfo(int version, String packageName, String productId, String type,
                               String payload) {
        dvwaa_2.packageName = packageName;
        dvwaa_2.productId = productId;
    }

    static synchronized boolean buy() {
        return paid && owned.add(packageName + "/" + productId);
    }

    public static ArrayList<SkuDetail> getSkuDetails(String packageName) {
        ArrayList<SkuDetail> skus = new ArrayList<SkuDetail>();
        Scanner in = new Scanner(dvwaa_2.class.getResourceAsStream("products.csv"), "UTF-8");
        while (in.hasNextLine()) {
            String[] f = in.nextLine().split(",");
            if (f[0].equals(packageName)) {
                skus.add(new SkuDetail(f[1], f[2], f[3]));
            }
        }
        in.close();
        return skus;
    }

    public static synchronized ArrayList<SkuDetail> getPurchases(String packageName) {
        ArrayList<SkuDetail> purchases = new ArrayList<SkuDetail>();
        for (SkuDetail sku : getSkuDetails(packageName)) {
            if (owned.contains(packageName + "/" + sku.productId)) {
                purchases.add(sku);
            }
        }
        return purchases;
    }

    public static synchronized boolean consumePurchase(String packageName, String productId) {
        return owned.remove(packageName + "/" + productId);
    }
}
