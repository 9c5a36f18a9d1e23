/*
 * Lists the purchasable product ids and turns an id into stored item counts. Each id is a group
 * name and an amount joined by a dot; grantProduct splits on the dot and adds the amount to the
 * Settings count for the matching group.
 */
package com.zentafen.three.game;

public final class ProductCatalog {
    public static final String[] productIds;

    static {
        productIds = new String[]{
                "match3diamond.10", "match3diamond.30", "match3diamond.70", "match3diamond.160", "match3diamond.450", "match3diamond.1000",
                "match3swapper.10", "match3swapper.30", "match3swapper.70", "match3swapper.160", "match3swapper.450", "match3swapper.1000",
                "match3redistribute.10", "match3redistribute.30", "match3redistribute.70", "match3redistribute.160", "match3redistribute.450", "match3redistribute.1000",
                "match3hammer.10", "match3hammer.30", "match3hammer.70", "match3hammer.160", "match3hammer.450", "match3hammer.1000"
        };
    }

    public static void grantProduct(String id) {
        // Example: match3swapper.70 splits into match3swapper and 70, so 70 is added to the
        // swapper count. An id from another group changes nothing; an id without a dot or with a
        // non-numeric amount throws.
        String[] parts = id.split("\\.");
        String group = parts[0];
        int count = Integer.parseInt(parts[1]);
        Settings settings = GameCore.getInstance().getSettings();
        if (settings == null) {
            return;
        }

        if (group.equals("match3diamond")) {
            settings.setDiamondCount(count + settings.getDiamondCount());
        } else if (group.equals("match3swapper")) {
            settings.setSwapperCount(count + settings.getSwapperCount());
        } else if (group.equals("match3redistribute")) {
            settings.setRedistributeCount(count + settings.getRedistributeCount());
        } else if (group.equals("match3hammer")) {
            settings.setHammerCount(count + settings.getHammerCount());
        }
    }
}
