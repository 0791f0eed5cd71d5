/*
 * Decodes a climate status message whose payload arrives as an Integer array: the constructor
 * copies it into the public int array response and, when at least twenty values are present,
 * assigns elements 0 to 19 one to one to the twenty private fields in declaration order. The
 * getters and toString only read those fields, which are set once in the constructor and have no
 * setters. A shorter message keeps its raw copy in response but leaves every decoded field at
 * zero.
 */
package com.melbevan.car.bean;

public class Climate_St2_Rsp {
    /**
     * Public static constant, readable without an instance; the constructor does not check it
     * against the message.
     */
    public static final int commandId = 29527;

    private int Rr_LHS_Set_Temp_Dig1;

    public int getRr_LHS_Set_Temp_Dig1() {
        return Rr_LHS_Set_Temp_Dig1;
    }

    public int getRr_LHS_Set_Temp_Dig2() {
        return Rr_LHS_Set_Temp_Dig2;
    }

    public int getRr_LHS_Set_Temp_Dig3() {
        return Rr_LHS_Set_Temp_Dig3;
    }

    public int getRr_Set_Temp_Units() {
        return Rr_Set_Temp_Units;
    }

    public int getRr_LHS_Set_Temp_Dig1_5() {
        return Rr_LHS_Set_Temp_Dig1_5;
    }

    public int getRr_LHS_Set_Temp_Dig2_6() {
        return Rr_LHS_Set_Temp_Dig2_6;
    }

    public int getRr_LHS_Set_Temp_Dig3_7() {
        return Rr_LHS_Set_Temp_Dig3_7;
    }

    public int getRr_Set_Temp_Units_8() {
        return Rr_Set_Temp_Units_8;
    }

    public int getRr_RHS_Blower_Indicate() {
        return Rr_RHS_Blower_Indicate;
    }

    public int getRr_Panel_Btn_Stt() {
        return Rr_Panel_Btn_Stt;
    }

    public int getRr_Floor_Btn_Stt() {
        return Rr_Floor_Btn_Stt;
    }

    public int getRr_Third_Floor_Btn_Stt() {
        return Rr_Third_Floor_Btn_Stt;
    }

    public int getRr_AUTO_Btn_Stt() {
        return Rr_AUTO_Btn_Stt;
    }

    public int getRr_Third_AUTO_Btn_Stt() {
        return Rr_Third_AUTO_Btn_Stt;
    }

    public int getRr_Power_Btn_Stt() {
        return Rr_Power_Btn_Stt;
    }

    public int getRr_Third_Power_Btn_Stt() {
        return Rr_Third_Power_Btn_Stt;
    }

    public int getRr_Lock_Btn_Stt() {
        return Rr_Lock_Btn_Stt;
    }

    public int getRr_Synch_Btn_Stt() {
        return Rr_Synch_Btn_Stt;
    }

    public int getCC_Fr_Stat_User_Adj() {
        return CC_Fr_Stat_User_Adj;
    }

    public int getCC_Rr_Stat_User_Adj() {
        return CC_Rr_Stat_User_Adj;
    }

    private int Rr_LHS_Set_Temp_Dig2;
    private int Rr_LHS_Set_Temp_Dig3;
    private int Rr_Set_Temp_Units;
    private int Rr_LHS_Set_Temp_Dig1_5;
    private int Rr_LHS_Set_Temp_Dig2_6;
    private int Rr_LHS_Set_Temp_Dig3_7;
    private int Rr_Set_Temp_Units_8;
    private int Rr_RHS_Blower_Indicate;
    private int Rr_Panel_Btn_Stt;
    private int Rr_Floor_Btn_Stt;
    private int Rr_Third_Floor_Btn_Stt;
    private int Rr_AUTO_Btn_Stt;
    private int Rr_Third_AUTO_Btn_Stt;
    private int Rr_Power_Btn_Stt;
    private int Rr_Third_Power_Btn_Stt;
    private int Rr_Lock_Btn_Stt;
    private int Rr_Synch_Btn_Stt;
    private int CC_Fr_Stat_User_Adj;
    private int CC_Rr_Stat_User_Adj;
    /**
     * Raw copy of the message, including any elements after index 19 that no field decodes.
     */
    public int[] response;
    /**
     * Equals response.length; set once in the constructor.
     */
    public int response_len;

    @Override
    public String toString() {
        // Prints only the decoded fields, not the raw response array, so a message shorter than
        // twenty values shows all zeros here.
        return "Climate_St2_Rsp{" +
                "Rr_LHS_Set_Temp_Dig1=" + Rr_LHS_Set_Temp_Dig1 +
                ", Rr_LHS_Set_Temp_Dig2=" + Rr_LHS_Set_Temp_Dig2 +
                ", Rr_LHS_Set_Temp_Dig3=" + Rr_LHS_Set_Temp_Dig3 +
                ", Rr_Set_Temp_Units=" + Rr_Set_Temp_Units +
                ", Rr_LHS_Set_Temp_Dig1_5=" + Rr_LHS_Set_Temp_Dig1_5 +
                ", Rr_LHS_Set_Temp_Dig2_6=" + Rr_LHS_Set_Temp_Dig2_6 +
                ", Rr_LHS_Set_Temp_Dig3_7=" + Rr_LHS_Set_Temp_Dig3_7 +
                ", Rr_Set_Temp_Units_8=" + Rr_Set_Temp_Units_8 +
                ", Rr_RHS_Blower_Indicate=" + Rr_RHS_Blower_Indicate +
                ", Rr_Panel_Btn_Stt=" + Rr_Panel_Btn_Stt +
                ", Rr_Floor_Btn_Stt=" + Rr_Floor_Btn_Stt +
                ", Rr_Third_Floor_Btn_Stt=" + Rr_Third_Floor_Btn_Stt +
                ", Rr_AUTO_Btn_Stt=" + Rr_AUTO_Btn_Stt +
                ", Rr_Third_AUTO_Btn_Stt=" + Rr_Third_AUTO_Btn_Stt +
                ", Rr_Power_Btn_Stt=" + Rr_Power_Btn_Stt +
                ", Rr_Third_Power_Btn_Stt=" + Rr_Third_Power_Btn_Stt +
                ", Rr_Lock_Btn_Stt=" + Rr_Lock_Btn_Stt +
                ", Rr_Synch_Btn_Stt=" + Rr_Synch_Btn_Stt +
                ", CC_Fr_Stat_User_Adj=" + CC_Fr_Stat_User_Adj +
                ", CC_Rr_Stat_User_Adj=" + CC_Rr_Stat_User_Adj +
                '}';
    }


    public Climate_St2_Rsp(Integer[] rsp_msg) {
        // rsp_msg must not be null, since its length is read first; a null element throws a
        // NullPointerException when it is unboxed in the loop below.
        this.response_len = rsp_msg.length;
        response = new int[response_len];
        // Converts each Integer to int one element at a time; the new array is separate from
        // rsp_msg, so later changes to either do not reach the other.
        for (int i = 0; i < response_len; i++) {
            this.response[i] = rsp_msg[i];
        }
        // Decoding is all or nothing: with fewer than twenty values no field is assigned and the
        // getters return 0, and with more the extra values are ignored. For example, a 20-element
        // message sends response[18] to CC_Fr_Stat_User_Adj and response[19] to
        // CC_Rr_Stat_User_Adj.
        if (response.length >= 20) {
            // Elements 0 to 7 are two groups of three digits followed by a unit, each copied as a
            // single value with no byte combining.
            this.Rr_LHS_Set_Temp_Dig1 = response[0];
            this.Rr_LHS_Set_Temp_Dig2 = response[1];
            this.Rr_LHS_Set_Temp_Dig3 = response[2];
            this.Rr_Set_Temp_Units = response[3];
            this.Rr_LHS_Set_Temp_Dig1_5 = response[4];
            this.Rr_LHS_Set_Temp_Dig2_6 = response[5];
            this.Rr_LHS_Set_Temp_Dig3_7 = response[6];
            this.Rr_Set_Temp_Units_8 = response[7];

            // Elements 8 to 19 each map to one indicator or button state field.
            this.Rr_RHS_Blower_Indicate = response[8];
            this.Rr_Panel_Btn_Stt = response[9];
            this.Rr_Floor_Btn_Stt = response[10];
            this.Rr_Third_Floor_Btn_Stt = response[11];
            this.Rr_AUTO_Btn_Stt = response[12];
            this.Rr_Third_AUTO_Btn_Stt = response[13];
            this.Rr_Power_Btn_Stt = response[14];
            this.Rr_Third_Power_Btn_Stt = response[15];
            this.Rr_Lock_Btn_Stt = response[16];
            this.Rr_Synch_Btn_Stt = response[17];
            this.CC_Fr_Stat_User_Adj = response[18];
            this.CC_Rr_Stat_User_Adj = response[19];
        }
    }
}
