/*
 * Stand-in for the shop's backend (part of shopserver): the seed data of the catalogue, as plain JSON.
 */
package shopserver;

/**
 * What CatalogArea holds when the server starts or is reset: commodity groups and goods (each
 * sold in the districts listed), special offers, trade activities (an add-on buy names its add-on
 * goods, "changedCommodities", at their add-on prices), exchange cards, coupon templates
 * and coupon activities, the member coupons and search history of the seed member, the home page
 * floors and the content pages. Times are given relative to the moment of seeding
 * ("...InHours"/"...InDays"); pictures by their path on the server ("pictures/...", PictureArea).
 */
final class CatalogSeed {

    static final String JSON = """
            {
              "groups": [
                {"commodityGroupId": 1, "groupName": "Bottled water", "groupImg": "pictures/group1-120x120.png"},
                {"commodityGroupId": 2, "groupName": "Water tickets", "groupImg": "pictures/group2-120x120.png"},
                {"commodityGroupId": 3, "groupName": "Dispensers", "groupImg": "pictures/group3-120x120.png"}
              ],
              "goods": [
                {"commodityId": "C100", "commodityName": "Spring water 18.9L", "commodityType": 1, "groupId": 1,
                 "salePrice": "25.00", "markingPrice": "30.00", "specCode": "18.9L", "skuId": "S100", "stock": 100,
                 "districts": [110105, 310115], "tags": ["Hot"], "specialActivityId": null, "activityId": 501,
                 "commodityDesc": "Natural spring water in a 18.9L bucket.",
                 "serviceContent": "Delivered to your door within 24 hours.",
                 "relations": ["C101", "C102"]},
                {"commodityId": "C101", "commodityName": "Spring water 11.3L", "commodityType": 1, "groupId": 1,
                 "salePrice": "18.00", "markingPrice": "20.00", "specCode": "11.3L", "skuId": "S101", "stock": 50,
                 "districts": [110105, 310115], "tags": [], "specialActivityId": null, "activityId": null,
                 "commodityDesc": "", "serviceContent": "Delivered to your door within 24 hours.",
                 "relations": ["C100", "C102"]},
                {"commodityId": "C102", "commodityName": "Mineral water 550ml x 24", "commodityType": 1, "groupId": 1,
                 "salePrice": "39.90", "markingPrice": "48.00", "specCode": "550ml*24", "skuId": "S102", "stock": 0,
                 "districts": [110105], "tags": [], "specialActivityId": 301, "activityId": null,
                 "specialPrice": "35.90",
                 "commodityDesc": "A case of 24 bottles.", "serviceContent": "Delivered within 48 hours.",
                 "relations": ["C100", "C101"]},
                {"commodityId": "C103", "commodityName": "Mineral water 1.5L x 12", "commodityType": 1, "groupId": 1,
                 "salePrice": "29.90", "markingPrice": "36.00", "specCode": "1.5L*12", "skuId": "S103", "stock": 80,
                 "districts": [110105, 310115], "tags": ["Sale"], "specialActivityId": 301, "activityId": 502,
                 "specialPrice": "26.90",
                 "commodityDesc": "", "serviceContent": "Delivered within 48 hours.", "relations": []},
                {"commodityId": "C200", "commodityName": "Water ticket 10 buckets", "commodityType": 3, "groupId": 2,
                 "salePrice": "230.00", "markingPrice": "250.00", "specCode": "10", "skuId": "S200", "stock": 999,
                 "districts": [110105, 310115], "tags": [], "specialActivityId": null, "activityId": null,
                 "commodityDesc": "Ten buckets of spring water, delivered one at a time.",
                 "serviceContent": "Use the tickets in the cart.", "relations": []},
                {"commodityId": "C300", "commodityName": "Desktop dispenser", "commodityType": 1, "groupId": 3,
                 "salePrice": "199.00", "markingPrice": "259.00", "specCode": "D1", "skuId": "S300", "stock": 10,
                 "districts": [310115], "tags": [], "specialActivityId": null, "activityId": null,
                 "commodityDesc": "", "serviceContent": "One year warranty.", "relations": []},
                {"commodityId": "G900", "commodityName": "Gift cup", "commodityType": 2, "groupId": 0,
                 "salePrice": "0.00", "markingPrice": "15.00", "specCode": "cup", "skuId": "S900", "stock": 100,
                 "districts": [110105, 310115], "tags": [], "specialActivityId": null, "activityId": null,
                 "commodityDesc": "A gift with orders of bottled water.", "serviceContent": "", "relations": [],
                 "giveaway": true},
                {"commodityId": "G901", "commodityName": "Glass cup", "commodityType": 4, "groupId": 0,
                 "salePrice": "15.00", "markingPrice": "15.00", "specCode": "cup", "skuId": "S901", "stock": 100,
                 "districts": [110105, 310115], "tags": [], "specialActivityId": null, "activityId": null,
                 "commodityDesc": "An add-on with orders of mineral water.", "serviceContent": "", "relations": [],
                 "giveaway": true}
              ],
              "specialActivities": [
                {"id": 301, "title": "Weekend water sale", "type": "1", "startsInHours": -24, "endsInHours": 72,
                 "activityRuleDesc": "Special prices while the sale lasts."}
              ],
              "tradeActivities": [
                {"activityId": 501, "activityName": "Gift with water", "activityTitle": "Buy 2 buckets, get a cup",
                 "activityRuleDesc": "Order two buckets of C100 and get a gift cup and a coupon.", "activityStatus": "2",
                 "startsInHours": -48, "endsInHours": 720,
                 "activityCommodityType": 1, "activityThreshold": 2, "activityTip": "", "activityTag": 2,
                 "meetActivityType": 1, "prizes": ["T2"]},
                {"activityId": 502, "activityName": "Add-on buy", "activityTitle": "Spend 50 on mineral water, add a cup for 5",
                 "activityRuleDesc": "Once the mineral water in the cart reaches 50.00, add one glass cup for 5.00.",
                 "activityStatus": "2", "startsInHours": -24, "endsInHours": 240,
                 "activityCommodityType": 2, "activityThreshold": 50, "activityTip": "",
                 "activityTag": 0, "meetActivityType": 1,
                 "changedCommodities": [{"commodityId": "G901", "changedPrice": "5.00"}], "changedCommoditySunLimit": 1}
              ],
              "exchangeCards": [
                {"cardId": "EC1", "activityId": "A-EC1", "title": "Family water card", "subtitle": "12 buckets",
                 "coverPicUrl": "pictures/EC1-690x300.png", "salePrice": "300.00", "discountPrice": "270.00", "totalExchangeAmount": 12,
                 "validTime": "365 days", "commodityIds": ["C100"], "cityIds": [110100, 310100]}
              ],
              "couponTemplates": [
                {"couponTemplateId": "T1", "title": "5 off bottled water", "amount": "5", "type": "1",
                 "typeDesc": "Cash", "couponScope": 2, "description": "For bottled water orders over 20.", "threshold": "20",
                 "commodityIds": ["C100", "C101", "C102", "C103"], "validDays": 30},
                {"couponTemplateId": "T2", "title": "10 off any order", "amount": "10", "type": "1",
                 "typeDesc": "Cash", "couponScope": 1, "description": "For any order over 50.", "threshold": "50",
                 "commodityIds": [], "validDays": 30},
                {"couponTemplateId": "T3", "title": "8 off for members", "amount": "8", "type": "1",
                 "typeDesc": "Member", "couponScope": 1, "description": "For members, any order over 40.", "threshold": "40",
                 "commodityIds": [], "validDays": 30, "vipFlag": true}
              ],
              "couponActivities": [
                {"activityId": "CA1", "activityName": "New season coupons", "activityRuleDesc": "One set per member.",
                 "startsInHours": -24, "endsInHours": 240, "districts": [110105, 310115], "prizes": ["T1", "T2"],
                 "activityBgImgUrl": "pictures/CA1-750x1200.png", "activityImgUrl": "#FFEEDD", "activityTips": ""},
                {"activityId": "CA2", "activityName": "Member coupons", "activityRuleDesc": "One set per member.",
                 "startsInHours": -24, "endsInHours": 240, "districts": [110105], "prizes": ["T3", "T1"],
                 "activityBgImgUrl": "pictures/CA2-750x1200.png", "activityImgUrl": "#FFEEDD", "activityTips": ""}
              ],
              "memberCoupons": {
                "M1001": [
                  {"couponId": "UC1", "couponTemplateId": "T1", "status": "N", "startsInDays": -1, "endsInDays": 29, "notified": true},
                  {"couponId": "UC2", "couponTemplateId": "T2", "status": "U", "startsInDays": -10, "endsInDays": 20, "notified": true},
                  {"couponId": "UC3", "couponTemplateId": "T2", "status": "N", "startsInDays": -40, "endsInDays": -10, "notified": true}
                ]
              },
              "searchHistory": {
                "M1001": [{"id": 1, "name": "spring water"}, {"id": 2, "name": "dispenser"}]
              },
              "popupActivity": {
                "activityId": "P1", "activityName": "Summer water festival", "activityImgUrl": "",
                "openType": "SPECIAL_GOODS", "openUrl": "", "districts": [110105, 310115]
              },
              "home": {
                "color": {"colorType": 1, "colorFrom": "#2FDFBD", "colorTo": "#FFFFFF", "backgroundImgUrl": ""},
                "banners": [
                  {"elementId": "B1", "name": "Weekend sale", "imgUrl": "pictures/B1-750x300.png", "openType": "SPECIAL_GOODS"},
                  {"elementId": "B2", "name": "Water tickets", "imgUrl": "pictures/B2-750x300.png", "openType": "WATER"}
                ],
                "menus": [
                  {"title": "Water tickets", "imgUrl": "pictures/M1-96x96.png", "openType": "WATER"},
                  {"title": "Sale", "imgUrl": "pictures/M2-96x96.png", "openType": "SPECIAL_GOODS"},
                  {"title": "Coupons", "imgUrl": "pictures/M3-96x96.png", "openType": "EXTERNAL", "openActivityId": "CA1"}
                ],
                "videos": [
                  {"elementId": "V1", "name": "From the source", "imgUrl": "pictures/V1-1080x540.png", "width": 1080, "height": 540,
                   "openType": "FULL_SCREEN_VIDEO", "videoUrl": "https://media.shop.example/from-the-source.mp4"}
                ],
                "navigation": [
                  {"id": "N1", "tag": "Water", "subtag": "Daily water", "groupId": 1},
                  {"id": "N2", "tag": "Dispensers", "subtag": "For home", "groupId": 3}
                ]
              },
              "content": {
                "homepage": {
                  "bannerList": [{"elementId": "CB1", "elementType": "IMAGE", "imgUrl": "pictures/CB1-690x300.png", "openType": "CONTENT_DETAIL", "contentDetailId": "D1"}],
                  "menuList": [{"elementId": "CM1", "elementType": "MENU", "imgUrl": "pictures/CM1-330x160.png", "openType": "CONTENT_GROUP", "contentGroupId": "CG1"}],
                  "adList": [{"showType": 4, "elementList": [{"elementId": "CA1", "elementType": "IMAGE", "imgUrl": "pictures/CA1-690x240.png", "openType": "CONTENT_DETAIL", "contentDetailId": "D2"}]}]
                },
                "groups": [
                  {"groupId": "CG1", "groupName": "Water knowledge"},
                  {"groupId": "CG2", "groupName": "Healthy living"}
                ],
                "details": [
                  {"contentId": "D1", "groupId": "CG1", "title": "Why spring water", "mainImg": "pictures/D1-690x360.png", "updateDateTime": "2026-12-01 10:00:00",
                   "modules": [{"type": 1, "text": "Spring water carries minerals from the rock it flows through."},
                               {"type": 2, "elementImg": "pictures/D1-2-690x460.png"}]},
                  {"contentId": "D2", "groupId": "CG1", "title": "How much to drink", "mainImg": "pictures/D2-690x360.png", "updateDateTime": "2026-12-02 10:00:00",
                   "modules": [{"type": 1, "text": "About eight glasses a day suit most adults."}]},
                  {"contentId": "D3", "groupId": "CG2", "title": "Water at work", "mainImg": "pictures/D3-690x360.png", "updateDateTime": "2026-12-03 10:00:00",
                   "modules": [{"type": 1, "text": "Keep a bottle on your desk."},
                               {"type": 3, "elementUrl": "", "text": "A short film"}]}
                ]
              }
            }
            """;

    private CatalogSeed() {
    }
}
