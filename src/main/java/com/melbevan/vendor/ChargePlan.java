/*
 * Groups one plan: an id, one signed byte each for weekday and weekend, and an array of
 * ChargeBlock entries, all read and written through plain accessors with no validation.
 */
package com.melbevan.vendor;

public class ChargePlan {
    private int id; //0 - for charge now , 1 -   Charge Programme 1 2-Charge Programme 2 3-Charge Programme 3
    private byte weekdayCharge;
    private byte weekendCharge;
    private ChargeBlock[] chargeBlocks;

    public byte getWeekdayCharge() {
        return weekdayCharge;
    }

    public void setWeekdayCharge(byte weekdayCharge) {
        this.weekdayCharge = weekdayCharge;
    }

    public byte getWeekendCharge() {
        return weekendCharge;
    }

    public void setWeekendCharge(byte weekendCharge) {
        this.weekendCharge = weekendCharge;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ChargeBlock[] getChargeBlocks() {
        return chargeBlocks;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show through
     * getChargeBlocks; a null argument is kept as null.
     */
    public void setChargeBlocks(ChargeBlock[] chargeBlocks) {
        this.chargeBlocks = chargeBlocks;
    }


}
