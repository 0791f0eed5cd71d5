/*
 * Plain mutable holder for two start/end pairs, the 1 fields and the 2 fields, each an int that
 * stays 0 until set. The setters store any value as given, with no range check and no check that a
 * start comes before its end.
 */
package com.melbevan.vendor;

public class ChargeBlock {
        private int startHour1;
        private int endHour1;
        private int startHour2;
        private int endHour2;

        public int getStartHour1() {
            return startHour1;
        }

        public void setStartHour1(int startHour1) {
            this.startHour1 = startHour1;
        }

        public int getEndHour1() {
            return endHour1;
        }

        public void setEndHour1(int endHour1) {
            this.endHour1 = endHour1;
        }

        public int getStartHour2() {
            return startHour2;
        }

        public void setStartHour2(int startHour2) {
            this.startHour2 = startHour2;
        }

        public int getEndHour2() {
            return endHour2;
        }

        public void setEndHour2(int endHour2) {
            this.endHour2 = endHour2;
        }
    }
