/*
 * Stand-in for the shop's backend (part of shopserver): the seed data, as plain JSON.
 */
package shopserver;

/**
 * What the server holds when it starts or is reset. "app.latestVersion" empty means no release
 * is published (every version check answers "up to date").
 */
final class Seed {

    static final String JSON = """
            {
              "app": {
                "latestVersion": "",
                "forced": false,
                "remark": "Bug fixes and improvements."
              },
              "privacy": {
                "version": 1,
                "title": "Privacy policy",
                "description": "How we collect, use and protect your data."
              },
              "members": [
                {
                  "memberId": "M1001",
                  "userId": 1001,
                  "account": "13800000001",
                  "phone": "13800000001",
                  "nickname": "Test shopper",
                  "privacyVersion": 1,
                  "addresses": [
                    {
                      "id": "A1", "receiverName": "Li Lei", "receiverPhone": "13800000001",
                      "provinceId": 110000, "provinceName": "Beijing", "cityId": 110100, "cityName": "Beijing",
                      "districtId": 110105, "districtName": "Chaoyang", "streetId": 0, "streetName": "",
                      "receiverAddress": "1 Test Road", "detailAddress": "Room 101",
                      "lat": "39.92", "lng": "116.44", "isDefault": true
                    },
                    {
                      "id": "A2", "receiverName": "Han Meimei", "receiverPhone": "13800000002",
                      "provinceId": 310000, "provinceName": "Shanghai", "cityId": 310100, "cityName": "Shanghai",
                      "districtId": 310115, "districtName": "Pudong", "streetId": 0, "streetName": "",
                      "receiverAddress": "2 Sample Street", "detailAddress": "Unit 2",
                      "lat": "31.22", "lng": "121.54", "isDefault": false
                    }
                  ]
                }
              ]
            }
            """;

    private Seed() {
    }
}
