/*
 * Decodes a climate status message of at least twenty-two values: the constructor copies the
 * Integer array into response, then fills eighteen private fields from it, which are read back
 * through the getters and toString. Most fields take one element each, but the first two display
 * digits on each side are built from a pair of adjacent elements, so twenty-two elements map to
 * eighteen fields. Fields are set only in the constructor, and a shorter message leaves them all
 * at zero while keeping the raw copy.
 */
package com.melbevan.car.bean;

public class Climate_St_Rsp {
    /**
     * Public static constant, readable without an instance; the constructor does not compare it
     * with anything in the message.
     */
    public static final int commandId = 29526;

    private int Rr_Power_Btn_Stt;
    private int Rr_Third_Power_Btn_Stt;
    private int LHS_Temp_Display_Digit1;
    private int LHS_Temp_Display_Digit2 ;
    private int LHS_Temp_Display_Digit3 ;
    private int EATC_LHS_Units ;
    private int RHS_Temp_Display_Digit1 ;
    private int RHS_Temp_Display_Digit2 ;
    private int RHS_Temp_Display_Digit3 ;
    private int EATC_RHS_Unit ;
    private int Front_Blower_Indicate ;
    private int Heat_Btn_Stt ;
    private int AAR_Btn_Stt ;
    private int RHS_Auto_Seat_Btn_Stt ;
    private int LHS_Auto_Seat_Btn_Stt ;
    private int Rr_Temp_Detents ;
    private int Rr_Blower_Indicate ;
    private int Rr_On_Indicator ;

    public int getRr_Power_Btn_Stt() {
        return Rr_Power_Btn_Stt;
    }

    public int getRr_Third_Power_Btn_Stt() {
        return Rr_Third_Power_Btn_Stt;
    }

    public int getLHS_Temp_Display_Digit1() {
        return LHS_Temp_Display_Digit1;
    }

    public int getLHS_Temp_Display_Digit2() {
        return LHS_Temp_Display_Digit2;
    }

    public int getLHS_Temp_Display_Digit3() {
        return LHS_Temp_Display_Digit3;
    }

    public int getEATC_LHS_Units() {
        return EATC_LHS_Units;
    }

    public int getRHS_Temp_Display_Digit1() {
        return RHS_Temp_Display_Digit1;
    }

    public int getRHS_Temp_Display_Digit2() {
        return RHS_Temp_Display_Digit2;
    }

    public int getRHS_Temp_Display_Digit3() {
        return RHS_Temp_Display_Digit3;
    }

    public int getEATC_RHS_Unit() {
        return EATC_RHS_Unit;
    }

    public int getFront_Blower_Indicate() {
        return Front_Blower_Indicate;
    }

    public int getHeat_Btn_Stt() {
        return Heat_Btn_Stt;
    }

    public int getAAR_Btn_Stt() {
        return AAR_Btn_Stt;
    }

    public int getRHS_Auto_Seat_Btn_Stt() {
        return RHS_Auto_Seat_Btn_Stt;
    }

    public int getLHS_Auto_Seat_Btn_Stt() {
        return LHS_Auto_Seat_Btn_Stt;
    }

    public int getRr_Temp_Detents() {
        return Rr_Temp_Detents;
    }

    public int getRr_Blower_Indicate() {
        return Rr_Blower_Indicate;
    }

    public int getRr_On_Indicator() {
        return Rr_On_Indicator;
    }

    /**
     * Raw copy of every element received, kept even when the message is too short to decode.
     */
    public int[] response;
    public int response_len;

    @Override
    public String toString() {
        // Shows decoded fields only; each paired digit field appears as its combined value rather
        // than as two elements.
        return "Climate_St_Rsp{" +
                "Rr_Power_Btn_Stt=" + Rr_Power_Btn_Stt +
                ", Rr_Third_Power_Btn_Stt=" + Rr_Third_Power_Btn_Stt +
                ", LHS_Temp_Display_Digit1=" + LHS_Temp_Display_Digit1 +
                ", LHS_Temp_Display_Digit2=" + LHS_Temp_Display_Digit2 +
                ", LHS_Temp_Display_Digit3=" + LHS_Temp_Display_Digit3 +
                ", EATC_LHS_Units=" + EATC_LHS_Units +
                ", RHS_Temp_Display_Digit1=" + RHS_Temp_Display_Digit1 +
                ", RHS_Temp_Display_Digit2=" + RHS_Temp_Display_Digit2 +
                ", RHS_Temp_Display_Digit3=" + RHS_Temp_Display_Digit3 +
                ", EATC_RHS_Unit=" + EATC_RHS_Unit +
                ", Front_Blower_Indicate=" + Front_Blower_Indicate +
                ", Heat_Btn_Stt=" + Heat_Btn_Stt +
                ", AAR_Btn_Stt=" + AAR_Btn_Stt +
                ", RHS_Auto_Seat_Btn_Stt=" + RHS_Auto_Seat_Btn_Stt +
                ", LHS_Auto_Seat_Btn_Stt=" + LHS_Auto_Seat_Btn_Stt +
                ", Rr_Temp_Detents=" + Rr_Temp_Detents +
                ", Rr_Blower_Indicate=" + Rr_Blower_Indicate +
                ", Rr_On_Indicator=" + Rr_On_Indicator +
                '}';
    }

    public Climate_St_Rsp(Integer[] rsp_msg) {
        // A null rsp_msg throws a NullPointerException here, and a null element throws one when it
        // is unboxed in the loop.
        this.response_len = rsp_msg.length;
        response = new int[response_len];
        for (int i = 0; i < response_len; i++) {
            this.response[i] = rsp_msg[i];
        }

        // Twenty-two elements are needed because indices 2 to 3, 4 to 5, 8 to 9 and 10 to 11 are
        // pairs; below that every field stays 0, and above it the extra elements are ignored.
        if (response.length >= 22) {
            this.Rr_Power_Btn_Stt = response[0];
            this.Rr_Third_Power_Btn_Stt = response[1];
            // digit values span two bytes, low byte first
            this.LHS_Temp_Display_Digit1 = response[2] & 0xFF | (response[3] & 0xFF) << 8;
            // Each element is masked to its low 8 bits and the second is shifted left by 8, so
            // response[4]=0x34 and response[5]=0x12 give 0x1234, which is 4660; a negative element
            // such as -1 contributes 0xFF rather than sign-extending.
            this.LHS_Temp_Display_Digit2 = response[4] & 0xFF | (response[5] & 0xFF) << 8;
            // Digit 3 and the unit take one element each, unmasked, so values outside 0 to 255
            // pass through unchanged.
            this.LHS_Temp_Display_Digit3 = response[6];
            this.EATC_LHS_Units = response[7];
            // The right side repeats the left side's layout six elements later: pairs at 8 to 9
            // and 10 to 11, then a single digit and a unit at 12 and 13.
            this.RHS_Temp_Display_Digit1 = response[8] & 0xFF | (response[9] & 0xFF) << 8;
            this.RHS_Temp_Display_Digit2 = response[10] & 0xFF | (response[11] & 0xFF) << 8;
            this.RHS_Temp_Display_Digit3 = response[12];
            this.EATC_RHS_Unit = response[13];
            // Elements 14 to 21 map one to one onto the remaining eight fields.
            this.Front_Blower_Indicate = response[14];
            this.Heat_Btn_Stt = response[15];
            this.AAR_Btn_Stt = response[16];
            this.RHS_Auto_Seat_Btn_Stt = response[17];
            this.LHS_Auto_Seat_Btn_Stt = response[18];
            this.Rr_Temp_Detents = response[19];
            this.Rr_Blower_Indicate = response[20];
            this.Rr_On_Indicator = response[21];
        }
    }
}
