package com.buongiorno.wrapper.billing;

/**
 * Stand-in for the billing wrapper's product: a list shows its title.
 */
public class SkuDetail {

    public final String productId;
    public final String type;
    public final String title;

    public SkuDetail(String productId, String type, String title) {
        this.productId = productId;
        this.type = type;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
