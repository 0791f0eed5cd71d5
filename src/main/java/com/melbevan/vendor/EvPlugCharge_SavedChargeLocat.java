/*
 * Holds one saved charge location as seven ints: an id plus a Latt group and a Long group, each
 * split into Deg, Postv and Frct parts. Setters store values unchanged and getters return them,
 * except that the two Frct getters widen the int to float.
 */
package com.melbevan.vendor;

public class EvPlugCharge_SavedChargeLocat{
private int   ChrgLocId_D_Sav;
private int   ChrgLocLattDeg_An_Sav;
private int  ChrgLocLattPostv_B_Sav;
private int ChrgLocLattFrct_An_Sav;
private int ChrgLocLongDeg_An_Sav;
private int ChrgLocLongPostv_B_Sav;
private int ChrgLocLongFrct_An_Sav;

public int getChrgLocId_D_Sav() {
	return ChrgLocId_D_Sav;
}
public void setChrgLocId_D_Sav(int chrgLocId_D_Sav) {
	ChrgLocId_D_Sav = chrgLocId_D_Sav;
}
public int getChrgLocLattDeg_An_Sav() {
	return ChrgLocLattDeg_An_Sav;
}
public void setChrgLocLattDeg_An_Sav(int chrgLocLattDeg_An_Sav) {
	ChrgLocLattDeg_An_Sav = chrgLocLattDeg_An_Sav;
}
public int getChrgLocLattPostv_B_Sav() {
	return ChrgLocLattPostv_B_Sav;
}
public void setChrgLocLattPostv_B_Sav(int chrgLocLattPostv_B_Sav) {
	ChrgLocLattPostv_B_Sav = chrgLocLattPostv_B_Sav;
}
/**
 * Widens the int field to float on return, so the result is always a whole number; a stored 125
 * comes back as 125.0, and ints beyond 2^24 may not convert exactly.
 */
public float getChrgLocLattFrct_An_Sav() {
	return ChrgLocLattFrct_An_Sav;
}
public void setChrgLocLattFrct_An_Sav(int chrgLocLattFrct_An_Sav) {
	ChrgLocLattFrct_An_Sav = chrgLocLattFrct_An_Sav;
}
public int getChrgLocLongDeg_An_Sav() {
	return ChrgLocLongDeg_An_Sav;
}
public void setChrgLocLongDeg_An_Sav(int chrgLocLongDeg_An_Sav) {
	ChrgLocLongDeg_An_Sav = chrgLocLongDeg_An_Sav;
}
public int getChrgLocLongPostv_B_Sav() {
	return ChrgLocLongPostv_B_Sav;
}
public void setChrgLocLongPostv_B_Sav(int chrgLocLongPostv_B_Sav) {
	ChrgLocLongPostv_B_Sav = chrgLocLongPostv_B_Sav;
}
/**
 * Uses the same int-to-float widening as the Latt fraction getter, with no scaling applied here.
 */
public float getChrgLocLongFrct_An_Sav() {
	return ChrgLocLongFrct_An_Sav;
}
public void setChrgLocLongFrct_An_Sav(int chrgLocLongFrct_An_Sav) {
	ChrgLocLongFrct_An_Sav = chrgLocLongFrct_An_Sav;
}




}
