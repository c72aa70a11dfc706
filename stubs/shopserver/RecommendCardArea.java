/*
 * Stand-in for the shop's backend (part of shopserver, buying path): the exchange card offered at
 * checkout with the goods being bought.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * ecu-mall/exchange/card/activity/v1/getRecommendedCardList: of the cards on sale that exchange every
 * goods being bought and that the member may still buy (CardArea's purchase limit), the one with the
 * fewest deliveries that still covers their amount (none when no card covers them), with the goods it
 * exchanges and its entity gift.
 */
final class RecommendCardArea extends Area {

    private final ShopData data;

    RecommendCardArea(ShopData data) {
        this.data = data;
        on("POST", "ecu-mall/exchange/card/activity/v1/getRecommendedCardList", this::recommend);
    }

    private Object recommend(ApiCall call) {
        JsonObject member = call.member();
        int amount = 0;
        JsonArray buyInfo = call.json().has("buyInfo") ? call.json().getAsJsonArray("buyInfo") : new JsonArray();
        for (JsonElement e : buyInfo) {
            amount += e.getAsJsonObject().get("amount").getAsInt();
        }
        String[] best = null;
        for (String[] a : CardArea.ACTIVITIES) {
            int uses = Integer.parseInt(a[6]);
            boolean fits = !CardArea.limitReached(member, a);
            for (JsonElement e : buyInfo) {
                fits &= e.getAsJsonObject().has("skuId") && CardArea.covers(a, e.getAsJsonObject().get("skuId").getAsString());
            }
            if (fits && amount > 0 && uses >= amount && (best == null || uses < Integer.parseInt(best[6]))) {
                best = a;
            }
        }
        if (best == null) {
            return null;
        }
        JsonObject info = CardArea.item(best);
        info.addProperty("useCityType", 1);
        info.addProperty("exchangePreMsg", amount + " of its " + best[6] + " deliveries used for this order");
        info.addProperty("exchangeMsg", amount + " deliveries of the card pay for this order, " + (Integer.parseInt(best[6]) - amount) + " left on it");
        JsonObject resp = new JsonObject();
        resp.add("cardActivityInfo", info);
        resp.add("cardSkuInfoList", CardArea.detail(data, best).get("cardTemplateSkus"));
        resp.addProperty("havingEntityGift", best[7].isEmpty() ? 0 : 1);
        resp.add("cardEntityGifts", CardArea.gifts(best, 1));
        return resp;
    }
}
