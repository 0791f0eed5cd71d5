/*
 * Holds one unsaved charge location as seven ints: an id plus a Latt group and a Long group, each
 * split into Deg, Postv and Frct parts. Setters store values unchanged and getters return them,
 * except that the two Frct getters widen the int to float.
 */
package com.melbevan.vendor;

public class EvPlugCharge_UnsavedChargeLocat{
private int   ChrgLocId_D_Uns;
private int  ChrgLocLattDeg_An_Uns;
private int ChrgLocLattPostv_B_Uns;
private int ChrgLocLattFrct_An_Uns;
private int ChrgLocLongDeg_An_Uns;
private int ChrgLocLongPostv_B_Uns;
private int ChrgLocLongFrct_An_Uns;

public int getChrgLocId_D_Uns() {
	return ChrgLocId_D_Uns;
}
public void setChrgLocId_D_Uns(int chrgLocId_D_Uns) {
	ChrgLocId_D_Uns = chrgLocId_D_Uns;
}
public int getChrgLocLattDeg_An_Uns() {
	return ChrgLocLattDeg_An_Uns;
}
public void setChrgLocLattDeg_An_Uns(int chrgLocLattDeg_An_Uns) {
	ChrgLocLattDeg_An_Uns = chrgLocLattDeg_An_Uns;
}
public int getChrgLocLattPostv_B_Uns() {
	return ChrgLocLattPostv_B_Uns;
}
public void setChrgLocLattPostv_B_Uns(int chrgLocLattPostv_B_Uns) {
	ChrgLocLattPostv_B_Uns = chrgLocLattPostv_B_Uns;
}
/**
 * Widens the int field to float on return, so the result is always a whole number; a stored 125
 * comes back as 125.0, and ints beyond 2^24 may not convert exactly.
 */
public float getChrgLocLattFrct_An_Uns() {
	return ChrgLocLattFrct_An_Uns;
}
public void setChrgLocLattFrct_An_Uns(int chrgLocLattFrct_An_Uns) {
	ChrgLocLattFrct_An_Uns = chrgLocLattFrct_An_Uns;
}
public int getChrgLocLongDeg_An_Uns() {
	return ChrgLocLongDeg_An_Uns;
}
public void setChrgLocLongDeg_An_Uns(int chrgLocLongDeg_An_Uns) {
	ChrgLocLongDeg_An_Uns = chrgLocLongDeg_An_Uns;
}
public int getChrgLocLongPostv_B_Uns() {
	return ChrgLocLongPostv_B_Uns;
}
public void setChrgLocLongPostv_B_Uns(int chrgLocLongPostv_B_Uns) {
	ChrgLocLongPostv_B_Uns = chrgLocLongPostv_B_Uns;
}
/**
 * Uses the same int-to-float widening as the Latt fraction getter, with no scaling applied here.
 */
public float getChrgLocLongFrct_An_Uns() {
	return ChrgLocLongFrct_An_Uns;
}
public void setChrgLocLongFrct_An_Uns(int chrgLocLongFrct_An_Uns) {
	ChrgLocLongFrct_An_Uns = chrgLocLongFrct_An_Uns;
}


}
