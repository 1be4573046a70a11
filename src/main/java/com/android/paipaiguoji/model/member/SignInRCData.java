/*
 * Holds the member check-in (sign-in) response once Gson has parsed it; SignInRCDataCallback reads
 * the HTTP body and fills this class, and the nested DataBean carries the check-in details. There
 * are no serialization annotations, so Gson matches JSON keys to the field names exactly as
 * written, including the underscores. Renaming a field silently leaves it unfilled: null for
 * strings, 0 for the int. Nearly every value stays a string, so any arithmetic on coin amounts or
 * counts must parse it first.
 */
package com.android.paipaiguoji.model.member;

/**
 * 会员签到返回数据
 */
public class SignInRCData {

    /**
     * 返回信息
     */
    private String msg;
    /**
     * Kept as the raw strings from the response; nothing here converts or checks them, so callers
     * compare time, flag and code as text.
     */
    private String time;
    private String flag;
    private String code;
    /**
     * 签到信息
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null when the response has no "data" key, because Gson only sets fields whose keys appear;
     * check it before reading any check-in detail.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static so Gson can build it without an enclosing SignInRCData instance. Its fields are
     * filled straight from the "data" object's keys.
     */
    public static class DataBean {
        /**
         * 再签到需要花费的云币总数
         */
        private String total_cost;
        /**
         * 已签到次数
         */
        private int signed;
        /**
         * 签到说明
         */
        private String explain;
        /**
         * 剩余可使用的云币
         */
        private String total_left;
        /**
         * 第N日签到的云币
         */
        private String score_1;
        /**
         * 连续签到的次数
         */
        private String continue_sign;
        /**
         * 第N日签到的云币
         */
        private String score_0;
        /**
         * 第N日签到的云币
         */
        private String score_3;
        /**
         * 第N日签到的云币
         */
        private String score_2;
        /**
         * 上次签到时间
         */
        private String last_sign;
        /**
         * 累计签到花费的云币总数
         */
        private String total_amount;
        /**
         * 积分更新时间
         */
        private String u_time;
        /**
         * 第N日签到的云币
         */
        private String score_5;
        /**
         * 今日签到所获得的云币
         */
        private String today_sign_score;
        /**
         * 第N日签到的云币
         */
        private String score_4;

        private String rule;//签到规则
        /**
         * 会员Id
         */
        private String mid;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getToday_sign_score() {
            return today_sign_score;
        }

        public void setToday_sign_score(String today_sign_score) {
            this.today_sign_score = today_sign_score;
        }

        public String getScore_4() {
            return score_4;
        }

        public void setScore_4(String score_4) {
            this.score_4 = score_4;
        }

        public String getScore_2() {
            return score_2;
        }

        public void setScore_2(String score_2) {
            this.score_2 = score_2;
        }

        public String getLast_sign() {
            return last_sign;
        }

        public void setLast_sign(String last_sign) {
            this.last_sign = last_sign;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getTotal_cost() {
            return total_cost;
        }

        public void setTotal_cost(String total_cost) {
            this.total_cost = total_cost;
        }

        /**
         * Gson's int reading also accepts a quoted number such as "3". A value that is not a whole
         * number makes the whole parse throw.
         */
        public int getSigned() {
            return signed;
        }

        public void setSigned(int signed) {
            this.signed = signed;
        }

        public String getScore_1() {
            return score_1;
        }

        public void setScore_1(String score_1) {
            this.score_1 = score_1;
        }

        public String getScore_0() {
            return score_0;
        }

        public void setScore_0(String score_0) {
            this.score_0 = score_0;
        }

        public String getContinue_sign() {
            return continue_sign;
        }

        public void setContinue_sign(String continue_sign) {
            this.continue_sign = continue_sign;
        }

        public String getTotal_left() {
            return total_left;
        }

        public void setTotal_left(String total_left) {
            this.total_left = total_left;
        }

        public String getScore_3() {
            return score_3;
        }

        public void setScore_3(String score_3) {
            this.score_3 = score_3;
        }

        public String getScore_5() {
            return score_5;
        }

        public void setScore_5(String score_5) {
            this.score_5 = score_5;
        }

        public String getU_time() {
            return u_time;
        }

        public void setU_time(String u_time) {
            this.u_time = u_time;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }
}
