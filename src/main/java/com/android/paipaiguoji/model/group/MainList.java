/*
 * Parsed recommended-goods reply: data wraps a list of goods, each with id, name, thumbnail,
 * normal price, team price and the number of people a team needs.
 */
package com.android.paipaiguoji.model.group;

import java.util.List;

/**
 * 猜你喜欢的商品
 */
public class MainList {
    /**
     * There is no code or msg field, so Gson ignores any such keys in the reply.
     */
    private MainListdata data;

    public MainListdata getData() {
        return data;
    }

    public static class MainListdata {
        private List<Mainlistdata> list;

        public List<Mainlistdata> getList() {
            return list;
        }

        /**
         * Prices and the team size are strings; a team_people_num of "3", for example, must be
         * parsed to an int before counting.
         */
        public static class Mainlistdata {
            private String id;
            private String name;
            private String thumb;
            private String price;
            private String team_price;
            private String team_people_num;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getThumb() {
                return thumb;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }

            public String getTeam_people_num() {
                return team_people_num;
            }
        }
    }
}
