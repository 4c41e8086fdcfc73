/*
 * Plain mutable holder for a SKU type string and a list of SKU strings; neither field is
 * initialized.
 */
package app.billing.internal;

import java.util.List;

public class SkuRequest {
    public String skuType;
    public List<String> skus;
}
