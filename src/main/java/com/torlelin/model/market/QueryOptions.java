/*
 * Describes list-query options (paging, distinct, joins, ordering, grouping, selected columns and
 * aliases) that Gson serializes into a request body. Every field is boxed or a collection left
 * null until set, so under Gson's default null handling only the options a caller set appear in
 * the JSON. Instances come only from the Builder, whose collection options grow by one element per
 * call, in call order.
 */
package com.torlelin.model.market;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QueryOptions {

    @Expose
    private Integer rows;

    @Expose
    private Integer page;

    /**
     * Written as the number 1 once distinct() is called; otherwise it stays null and is omitted.
     */
    @Expose
    private Integer distinct;

    /**
     * Raw JSON join clauses, appended exactly as given.
     */
    @Expose
    private JsonArray join;

    @SerializedName("order_by")
    @Expose
    private List<OrderList> orderList;

    @SerializedName("group_by")
    @Expose
    private List<Integer> groupByList;

    @Expose
    private List<Object> select;

    @Expose
    @SerializedName("as")
    private List<String> selectAs;

    /**
     * References are copied, not the collections, so a builder reused after build() keeps changing
     * the lists and JsonArray of instances it already built.
     */
    private QueryOptions(Builder builder) {
        rows = builder.rows;
        page = builder.page;
        distinct = builder.distinct;
        join = builder.join;
        orderList = builder.orderList;
        groupByList = builder.groupByList;
        select = builder.select;
        selectAs = builder.selectAs;
    }

    public static final class Builder {
        private Integer rows;
        private Integer page;
        private Integer distinct;
        private JsonArray join;
        private List<OrderList> orderList;
        private List<Integer> groupByList;
        private List<Object> select;
        private List<String> selectAs;

        public Builder() {
        }

        public QueryOptions build() {
            return new QueryOptions(this);
        }

        /**
         * Once set there is no way back to null; a later call only overwrites the value.
         */
        public Builder withRows(int rows) {
            this.rows = rows;
            return this;
        }

        public Builder withPage(int page) {
            this.page = page;
            return this;
        }

        public Builder distinct() {
            this.distinct = 1;
            return this;
        }

        public Builder withJoin(JsonElement join) {
            if (this.join == null) this.join = new JsonArray();
            this.join.add(join);
            return this;
        }

        /**
         * An OrderList with neither ascending nor descending values is dropped, so no empty object
         * lands in order_by. A null argument throws NullPointerException at the first getter.
         */
        public Builder withOrderList(OrderList orderList) {
            if (orderList.getAscValues() == null && orderList.getDescValues() == null) return this;
            if (this.orderList == null) this.orderList = new ArrayList<>();
            this.orderList.add(orderList);
            return this;
        }

        public Builder withGroupBy(Integer group) {
            if (groupByList == null) groupByList = new ArrayList<>();
            groupByList.add(group);
            return this;
        }

        public Builder withSelect(Object select) {
            if (this.select == null) this.select = new ArrayList<>();
            this.select.add(select);
            return this;
        }

        /**
         * Aliases go into their own "as" list, separate from select; each list keeps its own call
         * order.
         */
        public Builder withSelectAs(String selectAs) {
            if (this.selectAs == null) this.selectAs = new ArrayList<>();
            this.selectAs.add(selectAs);
            return this;
        }
    }
}
