/*
 * Declares only static constants and no behaviour: a long series of int values between 0 and 64,
 * then a series of int arrays whose entries are much larger numbers. Nothing in the class ties any
 * small constant to a particular array, and no method reads either group, so how they are combined
 * is decided outside this class. Every value is fixed in source and set once when the class
 * initializes; there is no other state and no call order to respect.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the index constants into them.
 */
public final class ResourceIds {
    /**
     * Each int here is a constant variable in the Java sense: any class that reads it copies the
     * number into itself when that class is compiled. Editing a value here therefore changes
     * nothing for such classes until they are rebuilt as well.
     */
    public static final int ID_A = 3;
    public static final int ID_A0 = 35;
    /**
     * Values repeat freely: ID_A, ID_A1, ID_P and ID_U all equal 3. Such names cannot be told
     * apart at run time, and two equal constants used as case labels in one switch are a compile
     * error.
     */
    public static final int ID_A1 = 3;
    public static final int ID_A3 = 0;
    public static final int ID_A4 = 14;
    /**
     * From ID_A5 = 23 the names ending in an uppercase letter and 5 climb by one to ID_Z5 = 48.
     * Each number is written out literally rather than derived from a neighbour, so changing one
     * leaves every other value as it is.
     */
    public static final int ID_A5 = 23;
    public static final int ID_B = 4;
    public static final int ID_B0 = 36;
    public static final int ID_B1 = 4;
    public static final int ID_B2 = 1;
    public static final int ID_B3 = 1;
    public static final int ID_B4 = 15;
    public static final int ID_B5 = 24;
    public static final int ID_C = 5;
    public static final int ID_C0 = 37;
    public static final int ID_C1 = 5;
    public static final int ID_C2 = 2;
    public static final int ID_C3 = 2;
    public static final int ID_C4 = 16;
    public static final int ID_C5 = 25;
    public static final int ID_D = 6;
    /**
     * ID_C0 is 37 and ID_D0 is 39, so this run skips a number; neighbouring names need not hold
     * neighbouring values.
     */
    public static final int ID_D0 = 39;
    public static final int ID_D1 = 6;
    public static final int ID_D2 = 3;
    public static final int ID_D3 = 3;
    public static final int ID_D4 = 17;
    public static final int ID_D5 = 26;
    public static final int ID_E = 7;
    public static final int ID_E0 = 40;
    public static final int ID_E1 = 7;
    public static final int ID_E2 = 4;
    public static final int ID_E3 = 4;
    public static final int ID_E4 = 18;
    public static final int ID_E5 = 27;
    public static final int ID_F = 8;
    public static final int ID_F0 = 41;
    public static final int ID_F1 = 8;
    public static final int ID_F2 = 6;
    public static final int ID_F3 = 5;
    public static final int ID_F4 = 19;
    public static final int ID_F5 = 28;
    public static final int ID_G = 9;
    public static final int ID_G1 = 9;
    public static final int ID_G2 = 7;
    public static final int ID_G3 = 6;
    public static final int ID_G4 = 20;
    public static final int ID_G5 = 29;
    public static final int ID_H = 10;
    /**
     * The uppercase-0 names do not form one run: ID_H0 restarts at 0 and climbs to 6 at ID_N0,
     * while ID_A0 to ID_F0 sit between 35 and 41. A suffix says nothing reliable about the range a
     * constant falls in.
     */
    public static final int ID_H0 = 0;
    public static final int ID_H1 = 10;
    public static final int ID_H2 = 8;
    public static final int ID_H3 = 7;
    public static final int ID_H4 = 21;
    public static final int ID_H5 = 30;
    public static final int ID_I = 11;
    public static final int ID_I0 = 1;
    public static final int ID_I1 = 11;
    public static final int ID_I2 = 9;
    public static final int ID_I3 = 8;
    public static final int ID_I4 = 22;
    public static final int ID_I5 = 31;
    public static final int ID_J = 12;
    public static final int ID_J0 = 2;
    public static final int ID_J1 = 12;
    public static final int ID_J3 = 9;
    public static final int ID_J4 = 23;
    public static final int ID_J5 = 32;
    public static final int ID_K = 13;
    public static final int ID_K0 = 3;
    public static final int ID_K1 = 15;
    public static final int ID_K2 = 0;
    public static final int ID_K3 = 10;
    public static final int ID_K4 = 24;
    public static final int ID_K5 = 33;
    public static final int ID_L = 14;
    public static final int ID_L0 = 4;
    public static final int ID_L1 = 16;
    public static final int ID_L2 = 1;
    public static final int ID_L4 = 25;
    public static final int ID_L5 = 34;
    public static final int ID_M = 15;
    public static final int ID_M0 = 5;
    public static final int ID_M2 = 2;
    public static final int ID_M3 = 0;
    public static final int ID_M5 = 35;
    public static final int ID_N = 16;
    public static final int ID_N0 = 6;
    public static final int ID_N1 = 0;
    public static final int ID_N2 = 3;
    /**
     * ID_N4 drops back to 0 after ID_L4 = 25; later in this run ID_Z4 is 14, the same as ID_A4, so
     * one number can appear twice within a single suffix group.
     */
    public static final int ID_N4 = 0;
    public static final int ID_N5 = 36;
    public static final int ID_O2 = 4;
    public static final int ID_O3 = 0;
    public static final int ID_O4 = 1;
    public static final int ID_O5 = 37;
    public static final int ID_P = 3;
    public static final int ID_P0 = 0;
    public static final int ID_P1 = 0;
    public static final int ID_P2 = 5;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 38;
    public static final int ID_Q0 = 1;
    public static final int ID_Q1 = 1;
    public static final int ID_Q2 = 6;
    public static final int ID_Q3 = 0;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 39;
    public static final int ID_R = 0;
    public static final int ID_R2 = 7;
    public static final int ID_R3 = 1;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 40;
    public static final int ID_S = 1;
    public static final int ID_S0 = 0;
    public static final int ID_S1 = 0;
    public static final int ID_S2 = 8;
    public static final int ID_S3 = 2;
    public static final int ID_S4 = 5;
    public static final int ID_S5 = 41;
    public static final int ID_T = 2;
    public static final int ID_T0 = 1;
    public static final int ID_T1 = 1;
    public static final int ID_T2 = 9;
    public static final int ID_T3 = 3;
    public static final int ID_T4 = 6;
    public static final int ID_T5 = 42;
    public static final int ID_U = 3;
    public static final int ID_U0 = 2;
    public static final int ID_U1 = 2;
    public static final int ID_U3 = 4;
    public static final int ID_U4 = 7;
    public static final int ID_U5 = 43;
    public static final int ID_V = 4;
    public static final int ID_V2 = 0;
    public static final int ID_V3 = 5;
    public static final int ID_V4 = 8;
    public static final int ID_V5 = 44;
    public static final int ID_W = 5;
    public static final int ID_W0 = 0;
    public static final int ID_W1 = 0;
    public static final int ID_W2 = 1;
    public static final int ID_W3 = 6;
    public static final int ID_W4 = 9;
    public static final int ID_W5 = 45;
    public static final int ID_X = 6;
    public static final int ID_X0 = 1;
    public static final int ID_X1 = 1;
    public static final int ID_X2 = 2;
    public static final int ID_X3 = 7;
    public static final int ID_X4 = 10;
    public static final int ID_X5 = 46;
    public static final int ID_Y = 7;
    public static final int ID_Y0 = 2;
    public static final int ID_Y1 = 2;
    public static final int ID_Y2 = 3;
    public static final int ID_Y3 = 8;
    public static final int ID_Y4 = 12;
    public static final int ID_Y5 = 47;
    public static final int ID_Z = 8;
    public static final int ID_Z0 = 3;
    public static final int ID_Z1 = 3;
    public static final int ID_Z2 = 4;
    public static final int ID_Z3 = 9;
    public static final int ID_Z4 = 14;
    public static final int ID_Z5 = 48;
    /**
     * ID_a0 through ID_z0 climb by one from 9 to 34 with no gap, and ID_A0 = 35 continues the same
     * count, so this group is numbered lowercase first and uppercase after.
     */
    public static final int ID_a0 = 9;
    public static final int ID_a1 = 4;
    public static final int ID_a3 = 5;
    public static final int ID_a6 = 49;
    public static final int ID_b = 0;
    public static final int ID_b0 = 10;
    public static final int ID_b1 = 5;
    public static final int ID_b2 = 0;
    public static final int ID_b3 = 6;
    public static final int ID_b4 = 0;
    public static final int ID_b5 = 0;
    public static final int ID_b6 = 50;
    public static final int ID_c = 1;
    public static final int ID_c0 = 11;
    public static final int ID_c1 = 6;
    public static final int ID_c3 = 10;
    public static final int ID_c4 = 1;
    public static final int ID_c6 = 51;
    public static final int ID_d = 2;
    public static final int ID_d0 = 12;
    public static final int ID_d1 = 7;
    public static final int ID_d2 = 0;
    public static final int ID_d3 = 11;
    public static final int ID_d4 = 2;
    public static final int ID_d5 = 0;
    public static final int ID_d6 = 52;
    public static final int ID_e = 3;
    public static final int ID_e0 = 13;
    public static final int ID_e1 = 8;
    public static final int ID_e2 = 1;
    public static final int ID_e4 = 3;
    public static final int ID_e5 = 1;
    public static final int ID_e6 = 53;
    public static final int ID_f = 4;
    public static final int ID_f0 = 14;
    public static final int ID_f1 = 9;
    public static final int ID_f2 = 2;
    public static final int ID_f3 = 0;
    public static final int ID_f4 = 4;
    public static final int ID_f5 = 2;
    public static final int ID_f6 = 54;
    public static final int ID_g = 5;
    public static final int ID_g0 = 15;
    public static final int ID_g1 = 10;
    public static final int ID_g2 = 3;
    public static final int ID_g3 = 1;
    public static final int ID_g4 = 5;
    public static final int ID_g5 = 3;
    /**
     * ID_f6 is 54 and ID_g6 is 57, so 55 and 56 are skipped; from here the run climbs by one to
     * ID_n6 = 64, the largest int constant in the class.
     */
    public static final int ID_g6 = 57;
    public static final int ID_h = 6;
    public static final int ID_h0 = 16;
    public static final int ID_h1 = 11;
    public static final int ID_h2 = 4;
    public static final int ID_h4 = 6;
    public static final int ID_h5 = 4;
    public static final int ID_h6 = 58;
    public static final int ID_i = 7;
    public static final int ID_i0 = 17;
    public static final int ID_i1 = 12;
    public static final int ID_i2 = 5;
    public static final int ID_i3 = 0;
    public static final int ID_i4 = 7;
    public static final int ID_i5 = 5;
    public static final int ID_i6 = 59;
    public static final int ID_j0 = 18;
    public static final int ID_j1 = 13;
    public static final int ID_j2 = 6;
    public static final int ID_j3 = 1;
    public static final int ID_j5 = 6;
    public static final int ID_j6 = 60;
    public static final int ID_k = 0;
    public static final int ID_k0 = 19;
    public static final int ID_k1 = 14;
    public static final int ID_k2 = 7;
    public static final int ID_k4 = 0;
    public static final int ID_k5 = 7;
    public static final int ID_k6 = 61;
    public static final int ID_l = 1;
    public static final int ID_l0 = 20;
    public static final int ID_l1 = 15;
    public static final int ID_l2 = 8;
    public static final int ID_l3 = 0;
    public static final int ID_l5 = 8;
    public static final int ID_l6 = 62;
    public static final int ID_m0 = 21;
    public static final int ID_m1 = 16;
    public static final int ID_m2 = 9;
    public static final int ID_m3 = 1;
    public static final int ID_m4 = 0;
    public static final int ID_m5 = 9;
    public static final int ID_m6 = 63;
    public static final int ID_n = 0;
    public static final int ID_n0 = 22;
    public static final int ID_n1 = 17;
    public static final int ID_n2 = 10;
    public static final int ID_n4 = 1;
    public static final int ID_n5 = 10;
    public static final int ID_n6 = 64;
    public static final int ID_o = 1;
    public static final int ID_o0 = 23;
    public static final int ID_o1 = 18;
    public static final int ID_o2 = 11;
    public static final int ID_o3 = 0;
    public static final int ID_o4 = 2;
    public static final int ID_o5 = 11;
    public static final int ID_p = 2;
    public static final int ID_p0 = 24;
    public static final int ID_p1 = 19;
    public static final int ID_p2 = 12;
    public static final int ID_p3 = 1;
    public static final int ID_p4 = 3;
    public static final int ID_p5 = 12;
    /**
     * ID_p6 restarts at 0, with ID_q6 and ID_r6 at 1 and 2, so the lowercase-6 names cover two
     * separate ranges.
     */
    public static final int ID_p6 = 0;
    public static final int ID_q = 3;
    public static final int ID_q0 = 25;
    public static final int ID_q2 = 13;
    public static final int ID_q3 = 2;
    public static final int ID_q4 = 4;
    public static final int ID_q5 = 13;
    public static final int ID_q6 = 1;
    public static final int ID_r = 4;
    public static final int ID_r0 = 26;
    public static final int ID_r1 = 0;
    public static final int ID_r2 = 14;
    public static final int ID_r4 = 5;
    public static final int ID_r5 = 14;
    public static final int ID_r6 = 2;
    public static final int ID_s = 5;
    public static final int ID_s0 = 27;
    public static final int ID_s1 = 1;
    public static final int ID_s2 = 15;
    public static final int ID_s3 = 0;
    public static final int ID_s4 = 6;
    public static final int ID_s5 = 15;
    public static final int ID_t = 6;
    public static final int ID_t0 = 28;
    public static final int ID_t2 = 16;
    public static final int ID_t3 = 1;
    public static final int ID_t4 = 7;
    public static final int ID_t5 = 16;
    public static final int ID_u0 = 29;
    public static final int ID_u1 = 0;
    public static final int ID_u2 = 19;
    public static final int ID_u3 = 2;
    public static final int ID_u4 = 8;
    public static final int ID_u5 = 17;
    public static final int ID_v = 0;
    public static final int ID_v0 = 30;
    public static final int ID_v1 = 1;
    public static final int ID_v2 = 20;
    public static final int ID_v4 = 9;
    public static final int ID_v5 = 18;
    public static final int ID_w0 = 31;
    public static final int ID_w3 = 0;
    public static final int ID_w4 = 10;
    public static final int ID_w5 = 19;
    public static final int ID_x = 0;
    public static final int ID_x0 = 32;
    public static final int ID_x1 = 0;
    public static final int ID_x2 = 0;
    public static final int ID_x3 = 1;
    public static final int ID_x4 = 11;
    public static final int ID_x5 = 20;
    public static final int ID_y = 1;
    public static final int ID_y0 = 33;
    public static final int ID_y1 = 1;
    public static final int ID_y2 = 1;
    public static final int ID_y3 = 2;
    public static final int ID_y4 = 12;
    public static final int ID_y5 = 21;
    public static final int ID_z = 2;
    public static final int ID_z0 = 34;
    public static final int ID_z1 = 2;
    public static final int ID_z2 = 2;
    public static final int ID_z4 = 13;
    public static final int ID_z5 = 22;
    /**
     * Each array is created once during class initialization, and final fixes only the reference:
     * elements stay assignable, and since every reader shares the one array object, a write
     * through any of them is seen by all. Entries in every array are strictly ascending with no
     * repeats, smaller values (about 16.8 million) ahead of larger ones (about 2.13 billion, still
     * below Integer.MAX_VALUE). ID_a has 8 entries, so positions 0 to 7 are valid and any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ID_a = {16842964, 16843919, 16844096, 2130968934, 2130968962, 2130969190, 2130969191, 2130969468};
    public static final int[] ID_j = {2130969187, 2130969188};
    public static final int[] ID_m = {2130968647, 2130968657, 2130968659, 2130969049, 2130969253, 2130969310, 2130969636};
    /**
     * A single entry, so index 0 is the only position that reads without an exception.
     */
    public static final int[] ID_u = {2130969080};
    /**
     * 18 entries, positions 0 to 17. Its last two values, 2130969417 at 16 and 2130969420 at 17,
     * recur in ID_Q, ID_w1, ID_c2, ID_U2, ID_k3 and ID_c5 at other positions (ID_k3 holds them at
     * 0 and 1), so a position found for a value in one array does not carry over to another.
     */
    public static final int[] ID_w = {16843039, 16843840, 2130968655, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670, 2130968672, 2130968673, 2130968674, 2130969028, 2130969327, 2130969329, 2130969330, 2130969333, 2130969417, 2130969420};
    public static final int[] ID_O = {16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968828, 2130968829, 2130968831, 2130968832, 2130968834};
    /**
     * 42 entries, positions 0 to 41. Keeping the ascending order means a new value shifts every
     * later entry: adding a number between 16842904 and 16842923 would move 16842923 from position
     * 3 to 4 and each entry after it likewise, so any index pointing past that spot would then
     * read a different value.
     */
    public static final int[] ID_Q = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968737, 2130968738, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760, 2130968761, 2130968763, 2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968948, 2130969040, 2130969052, 2130969057, 2130969397, 2130969417, 2130969420, 2130969431, 2130969554, 2130969558};
    public static final int[] ID_G0 = {2130968736, 2130968755, 2130968756, 2130968757, 2130969415, 2130969438, 2130969440};
    public static final int[] ID_O0 = {2130968771, 2130968774};
    public static final int[] ID_R0 = {2130968772, 2130969245, 2130969416};
    /**
     * 20 entries, positions 0 to 19; the seven consecutive values 2130968964 to 2130968970 sit at
     * positions 3 to 9.
     */
    public static final int[] ID_V0 = {2130968786, 2130968787, 2130968835, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968973, 2130969021, 2130969257, 2130969402, 2130969404, 2130969469, 2130969579, 2130969581, 2130969582, 2130969593};
    public static final int[] ID_q1 = {2130969123, 2130969124};
    public static final int[] ID_t1 = {2130968664, 2130968665};
    /**
     * 17 entries, positions 0 to 16; it opens with 16842766, the same value that opens ID_c5.
     */
    public static final int[] ID_w1 = {16842766, 2130968655, 2130968656, 2130968675, 2130968934, 2130968948, 2130968979, 2130968980, 2130969040, 2130969050, 2130969255, 2130969377, 2130969397, 2130969417, 2130969420, 2130969431, 2130969631};
    /**
     * Holds the same single value as ID_t1[0], but the two are separate array objects, so writing
     * into one leaves the other unchanged.
     */
    public static final int[] ID_M1 = {2130968664};
    public static final int[] ID_O1 = {2130969094, 2130969194};
    public static final int[] ID_R1 = {16843017, 16843264, 2130969022};
    public static final int[] ID_V1 = {2130968648, 2130968649, 2130968650, 2130968651};
    public static final int[] ID_a2 = {16843296};
    /**
     * 21 entries, positions 0 to 20. The values 16843191 to 16843194 sit at positions 1 to 4 here
     * but at 0 to 3 in ID_J2, so the same value has a different index in each array.
     */
    public static final int[] ID_c2 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968844, 2130968934, 2130969051, 2130969053, 2130969054, 2130969055, 2130969058, 2130969059, 2130969397, 2130969417, 2130969420, 2130969471, 2130969472};
    public static final int[] ID_w2 = {2130968735, 2130969415, 2130969440};
    public static final int[] ID_A2 = {16843277, 2130968872, 2130968873, 2130968874, 2130968875, 2130969308, 2130969387, 2130969658, 2130969659, 2130969660};
    public static final int[] ID_J2 = {16843191, 16843192, 16843193, 16843194, 2130969078, 2130969087, 2130969088, 2130969095, 2130969096, 2130969100};
    public static final int[] ID_U2 = {16843237, 2130968727, 2130968737, 2130968739, 2130968740, 2130968741, 2130969397, 2130969417, 2130969420, 2130969463, 2130969471, 2130969472};
    public static final int[] ID_e3 = {2130968711, 2130969632};
    /**
     * Same contents as ID_e3 yet a distinct object: ID_e3 == ID_h3 is false while
     * Arrays.equals(ID_e3, ID_h3) is true, so an identity check cannot stand in for a content
     * check.
     */
    public static final int[] ID_h3 = {2130968711, 2130969632};
    public static final int[] ID_k3 = {2130969417, 2130969420};
    public static final int[] ID_n3 = {16843958, 16844159, 2130969193};
    /**
     * Differs from ID_n3 only in its first entry; both keep 16844159 and 2130969193 at positions 1
     * and 2.
     */
    public static final int[] ID_r3 = {16842804, 16844159, 2130969193};
    public static final int[] ID_v3 = {2130969301, 2130969476, 2130969580};
    public static final int[] ID_z3 = {2130968655, 2130968934, 2130969077, 2130969082, 2130969083, 2130969086, 2130969098, 2130969099, 2130969100, 2130969108, 2130969261};
    public static final int[] ID_L3 = {2130969245};
    public static final int[] ID_N3 = {2130968671};
    public static final int[] ID_P3 = {2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849};
    public static final int[] ID_a4 = {16843039, 2130968611, 2130968630, 2130968652, 2130968655, 2130968656, 2130968934, 2130969251};
    public static final int[] ID_j4 = {2130969632};
    /**
     * 26 entries, positions 0 to 25. Positions 0 to 22 hold 2130969495 plus the position (position
     * 10 holds 2130969505); the values then resume at 2130969519 for positions 23 to 25, so that
     * arithmetic does not hold past position 22.
     */
    public static final int[] ID_l4 = {2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969519, 2130969520, 2130969521};
    /**
     * 16 entries, positions 0 to 15; twelve smaller values come before the four larger ones.
     */
    public static final int[] ID_M4 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969010, 2130969019, 2130969528, 2130969557};
    public static final int[] ID_a5 = {2130969555};
    /**
     * The largest array: 65 entries, positions 0 to 64, so its last valid index equals ID_n6, the
     * highest int constant in the class. Five smaller values fill positions 0 to 4, 2130968681
     * starts the larger ones at position 5, and 2130969417 and 2130969420 sit at positions 55 and
     * 56.
     */
    public static final int[] ID_c5 = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968963, 2130969035, 2130969036, 2130969037, 2130969038, 2130969043, 2130969044, 2130969045, 2130969046, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969351, 2130969352, 2130969353, 2130969373, 2130969374, 2130969375, 2130969417, 2130969420, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969480, 2130969481, 2130969482};
    /**
     * Three entries; its first value, 16842804, also opens ID_Q and ID_r3, each at position 0.
     */
    public static final int[] ID_o6 = {16842804, 2130968946, 2130968947};
}
