/*
 * STAND-IN for the in-app billing helper's purchase (see IabHelper.java): the product bought.
 */
package util;

public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
