/*
 * Builds the nine-value payload of a climate control request: each setter stores its argument in a
 * private field and also writes it into a fixed slot of the public request array, so after any
 * setter call the array matches the fields. The constructor fills every slot with zero, and
 * setClimate_Ctrl_ReqData replaces all nine at once; callers read the outgoing values from
 * request, since the class has no getters.
 */
package com.melbevan.car.bean;

public class Climate_Ctrl_Req {

    /**
     * Public static constant, readable without an instance; it is not stored in the request array.
     */
    public static final int commandId = 0x724B;

    private int Drv_Set_Temp;

    public void setDrv_Set_Temp(int drv_Set_Temp) {
        this.Drv_Set_Temp = drv_Set_Temp;
        // Slot 0 holds the driver temperature; the other setters follow the same pattern with
        // slots 1 to 8, in the order the fields are declared.
        request[0]=Drv_Set_Temp;
    }

    public void setPsngr_Set_Temp(int psngr_Set_Temp) {
        this.Psngr_Set_Temp = psngr_Set_Temp;
        request[1]=Psngr_Set_Temp;
    }

    public void setFrt_Btn_Status_1st(int frt_Btn_Status_1st) {
        this.Frt_Btn_Status_1st = frt_Btn_Status_1st;
        request[2]=Frt_Btn_Status_1st;
    }

    public void setFrt_Btn_Status_2st(int frt_Btn_Status_2st) {
        this.Frt_Btn_Status_2st = frt_Btn_Status_2st;
        request[3]=Frt_Btn_Status_2st;
    }

    public void setFrt_Blower_Speed2(int frt_Blower_Speed2) {
        this.Frt_Blower_Speed2 = frt_Blower_Speed2;
        request[4]=Frt_Blower_Speed2;
    }

    public void setRr_Btn_Status_1st(int rr_Btn_Status_1st) {
        this.Rr_Btn_Status_1st = rr_Btn_Status_1st;
        request[5]=Rr_Btn_Status_1st;
    }

    public void setRr_Btn_Status_2nd(int rr_Btn_Status_2nd) {
        this.Rr_Btn_Status_2nd = rr_Btn_Status_2nd;
        request[6]=Rr_Btn_Status_2nd;
    }

    public void setClimtRearViewR_D_Stat(int climtRearViewR_D_Stat) {
        this.ClimtRearViewR_D_Stat = climtRearViewR_D_Stat;
        request[7]=ClimtRearViewR_D_Stat;
    }

    public void setVoice_Blower_Limit(int voice_Blower_Limit) {
        this.Voice_Blower_Limit = voice_Blower_Limit;
        request[8]=Voice_Blower_Limit;
    }

    private int Psngr_Set_Temp;
    private int Frt_Btn_Status_1st;
    private int Frt_Btn_Status_2st;
    private int Frt_Blower_Speed2;
    private int Rr_Btn_Status_1st;
    private int Rr_Btn_Status_2nd;
    private int ClimtRearViewR_D_Stat;
    private int Voice_Blower_Limit;
    /**
     * One slot per setting, index 0 to 8, laid out in field declaration order from Drv_Set_Temp to
     * Voice_Blower_Limit.
     */
    public Integer[] request = new Integer[9];
    int request_length = 0;


    public Climate_Ctrl_Req() {
        this.Drv_Set_Temp=0;
        this.Psngr_Set_Temp = 0;
        this.Frt_Btn_Status_1st=0;
        this.Frt_Btn_Status_2st=0;
        this.Frt_Blower_Speed2=0;
        this.Rr_Btn_Status_1st=0;
        this.Rr_Btn_Status_2nd=0;
        this.ClimtRearViewR_D_Stat=0;
        this.Voice_Blower_Limit=0;
        // The element type is Integer, so a slot never written would be null; copying the zeroed
        // fields here means every slot holds a value right after construction.
        request[0]=Drv_Set_Temp;
        request[1]=Psngr_Set_Temp;
        request[2]=Frt_Btn_Status_1st;
        request[3]=Frt_Btn_Status_2st;
        request[4]=Frt_Blower_Speed2;
        request[5]=Rr_Btn_Status_1st;
        request[6]=Rr_Btn_Status_2nd;
        request[7]=ClimtRearViewR_D_Stat;
        request[8]=Voice_Blower_Limit;
    }


    /**
     * Overwrites all nine settings in one call, using the same slot order as the individual
     * setters; for example, passing driver 22 and passenger 24 leaves request[0]=22 and
     * request[1]=24.
     */
    public void setClimate_Ctrl_ReqData(int commandId, int Drv_Set_Temp, int Psngr_Set_Temp, int Frt_Btn_Status_1st, int Frt_Btn_Status_2st, int Frt_Blower_Speed2, int Rr_Btn_Status_1st, int Rr_Btn_Status_2nd, int ClimtRearViewR_D_Stat, int Voice_Blower_Limit) {
        this.Drv_Set_Temp = Drv_Set_Temp;
        this.Psngr_Set_Temp = Psngr_Set_Temp;
        this.Frt_Btn_Status_1st = Frt_Btn_Status_1st;
        this.Frt_Btn_Status_2st = Frt_Btn_Status_2st;
        this.Frt_Blower_Speed2 = Frt_Blower_Speed2;
        this.Rr_Btn_Status_1st = Rr_Btn_Status_1st;
        this.Rr_Btn_Status_2nd = Rr_Btn_Status_2nd;
        this.ClimtRearViewR_D_Stat = ClimtRearViewR_D_Stat;
        this.Voice_Blower_Limit = Voice_Blower_Limit;
        request[0]=Drv_Set_Temp;
        request[1]=Psngr_Set_Temp;
        request[2]=Frt_Btn_Status_1st;
        request[3]=Frt_Btn_Status_2st;
        request[4]=Frt_Blower_Speed2;
        request[5]=Rr_Btn_Status_1st;
        request[6]=Rr_Btn_Status_2nd;
        request[7]=ClimtRearViewR_D_Stat;
        request[8]=Voice_Blower_Limit;
    }
}
