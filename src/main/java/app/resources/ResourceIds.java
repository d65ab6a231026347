/*
 * Builds two tables of integers once, when the class is first initialized: several hundred small
 * int fields valued from 0 to 73, and over a hundred int arrays holding much larger integer IDs.
 * The class has no methods. A single static initializer assigns every field exactly once, all the
 * int fields first and then all the arrays, in the order they are written. These fields are blank
 * finals set in that initializer, not constant expressions, so other classes read them at run time
 * and never get copies folded into their own code. The first read of any field therefore
 * initializes the whole class, which allocates every array.
 */
package app.resources;

/**
 * Being final, the class cannot be subclassed, and it has no constructor of its own, so Java
 * supplies a public no-argument one. An instance would hold no state, because every field is
 * static.
 */
public final class ResourceIds {
    // attribute indices within the styleable arrays
    public static final int RES_A0;
    /**
     * Each int field here is a blank final: it has no initializer at its declaration and gets its
     * value in the static block below. Java requires every blank static final to be definitely
     * assigned exactly once there, so a new field without an assignment, or one assigned twice,
     * fails to compile. These fields are not constant variables, so they cannot be used as switch
     * case labels, which need constant expressions.
     */
    public static final int RES_A1;
    public static final int RES_A2;
    public static final int RES_A3;
    public static final int RES_A4;
    /**
     * RES_A5 and RES_A6 both receive 1, and many other fields also share values. A value alone
     * therefore does not identify a field, and two equal indices read the same entry only when
     * applied to the same array.
     */
    public static final int RES_A5;
    public static final int RES_A6;
    public static final int RES_A7;
    public static final int RES_A8;
    /**
     * The A0 to J0 fields receive 12 through 21 in order, but K0 receives 23. Neighbouring names
     * do not imply neighbouring values, so no field's value should be computed from another's by
     * adding one.
     */
    public static final int RES_B0;
    public static final int RES_B1;
    public static final int RES_B2;
    public static final int RES_B3;
    public static final int RES_B4;
    public static final int RES_B5;
    public static final int RES_B6;
    public static final int RES_B7;
    public static final int RES_B8;
    public static final int RES_B9;
    public static final int RES_C0;
    public static final int RES_C1;
    public static final int RES_C2;
    public static final int RES_C3;
    public static final int RES_C5;
    public static final int RES_C6;
    public static final int RES_C7;
    public static final int RES_C8;
    public static final int RES_C9;
    public static final int RES_D0;
    public static final int RES_D1;
    public static final int RES_D2;
    public static final int RES_D3;
    public static final int RES_D4;
    public static final int RES_D5;
    public static final int RES_D6;
    public static final int RES_D7;
    public static final int RES_D8;
    public static final int RES_D9;
    public static final int RES_E0;
    public static final int RES_E1;
    public static final int RES_E2;
    public static final int RES_E3;
    public static final int RES_E4;
    public static final int RES_E6;
    public static final int RES_E7;
    public static final int RES_E8;
    public static final int RES_F0;
    public static final int RES_F1;
    public static final int RES_F2;
    public static final int RES_F3;
    public static final int RES_F4;
    public static final int RES_F5;
    public static final int RES_F6;
    public static final int RES_F7;
    public static final int RES_F8;
    /**
     * The fields with a single capital after the prefix, RES_G through RES_Z, take 0 through 19
     * without a gap. The lower-case a0 to g0 continue that run with 20 through 26. RES_Z, at 19,
     * selects the twentieth entry, so it is out of range for any array shorter than 20.
     */
    public static final int RES_G;
    public static final int RES_G0;
    public static final int RES_G1;
    public static final int RES_G3;
    public static final int RES_G4;
    public static final int RES_G5;
    public static final int RES_G6;
    public static final int RES_G7;
    public static final int RES_G8;
    public static final int RES_H;
    public static final int RES_H0;
    public static final int RES_H2;
    public static final int RES_H3;
    public static final int RES_H4;
    public static final int RES_H5;
    public static final int RES_H6;
    public static final int RES_H7;
    public static final int RES_H8;
    public static final int RES_I;
    public static final int RES_I0;
    public static final int RES_I1;
    public static final int RES_I3;
    public static final int RES_I4;
    public static final int RES_I5;
    public static final int RES_I7;
    public static final int RES_I8;
    public static final int RES_J;
    public static final int RES_J0;
    public static final int RES_J1;
    public static final int RES_J2;
    public static final int RES_J3;
    public static final int RES_J4;
    public static final int RES_J5;
    public static final int RES_J6;
    public static final int RES_J7;
    public static final int RES_J8;
    public static final int RES_K;
    public static final int RES_K0;
    public static final int RES_K1;
    public static final int RES_K2;
    public static final int RES_K3;
    public static final int RES_K4;
    public static final int RES_K5;
    public static final int RES_K6;
    public static final int RES_K7;
    public static final int RES_K8;
    public static final int RES_L;
    public static final int RES_L1;
    public static final int RES_L3;
    public static final int RES_L4;
    public static final int RES_L5;
    public static final int RES_L6;
    public static final int RES_L7;
    public static final int RES_L8;
    public static final int RES_M;
    public static final int RES_M1;
    public static final int RES_M3;
    public static final int RES_M4;
    public static final int RES_M5;
    public static final int RES_M6;
    public static final int RES_M7;
    public static final int RES_M8;
    public static final int RES_N;
    public static final int RES_N1;
    public static final int RES_N3;
    public static final int RES_N5;
    public static final int RES_N6;
    public static final int RES_N7;
    public static final int RES_N8;
    public static final int RES_O;
    public static final int RES_O0;
    public static final int RES_O1;
    public static final int RES_O2;
    public static final int RES_O3;
    public static final int RES_O5;
    public static final int RES_O7;
    public static final int RES_O8;
    public static final int RES_P;
    public static final int RES_P2;
    public static final int RES_P3;
    public static final int RES_P4;
    public static final int RES_P5;
    public static final int RES_P8;
    public static final int RES_Q;
    public static final int RES_Q0;
    public static final int RES_Q2;
    public static final int RES_Q3;
    public static final int RES_Q4;
    public static final int RES_Q5;
    public static final int RES_Q7;
    public static final int RES_Q8;
    public static final int RES_R;
    public static final int RES_R1;
    public static final int RES_R4;
    public static final int RES_R5;
    public static final int RES_R6;
    public static final int RES_R7;
    public static final int RES_R8;
    public static final int RES_S;
    public static final int RES_S1;
    public static final int RES_S3;
    public static final int RES_S4;
    public static final int RES_S5;
    public static final int RES_S6;
    public static final int RES_S7;
    public static final int RES_S8;
    public static final int RES_T;
    public static final int RES_T0;
    public static final int RES_T3;
    public static final int RES_T5;
    public static final int RES_T6;
    public static final int RES_T7;
    public static final int RES_T8;
    public static final int RES_U;
    public static final int RES_U0;
    public static final int RES_U1;
    public static final int RES_U3;
    public static final int RES_U4;
    public static final int RES_U5;
    public static final int RES_U6;
    public static final int RES_U7;
    public static final int RES_U8;
    public static final int RES_V;
    public static final int RES_V0;
    public static final int RES_V1;
    public static final int RES_V3;
    public static final int RES_V4;
    public static final int RES_V6;
    public static final int RES_V7;
    public static final int RES_V8;
    public static final int RES_W;
    public static final int RES_W0;
    public static final int RES_W1;
    public static final int RES_W6;
    public static final int RES_W7;
    public static final int RES_W8;
    public static final int RES_X;
    public static final int RES_X0;
    public static final int RES_X3;
    public static final int RES_X4;
    public static final int RES_X6;
    public static final int RES_X7;
    public static final int RES_X8;
    public static final int RES_Y;
    public static final int RES_Y0;
    public static final int RES_Y3;
    public static final int RES_Y4;
    public static final int RES_Y6;
    public static final int RES_Y7;
    public static final int RES_Y8;
    public static final int RES_Z;
    public static final int RES_Z0;
    public static final int RES_Z1;
    public static final int RES_Z3;
    public static final int RES_Z6;
    public static final int RES_Z7;
    public static final int RES_Z8;
    public static final int RES_a0;
    /**
     * The lower-case *1 fields, a1 through z1, take 8 through 33 in order. Upper-case A1 through
     * D1 continue with 34 through 37, and E1 then jumps to 39. Counting by letter works only
     * inside such a run and breaks at its gaps.
     */
    public static final int RES_a1;
    public static final int RES_a2;
    public static final int RES_a4;
    public static final int RES_a7;
    public static final int RES_a8;
    /**
     * From RES_A8 at 20 through RES_Z8 at 45, the upper-case *8 fields climb by one. RES_a9
     * through RES_z9 continue the climb at 46. The one break is between RES_p9 at 61 and RES_q9 at
     * 64, so none of these 52 fields holds 62 or 63.
     */
    public static final int RES_a9;
    public static final int RES_b0;
    public static final int RES_b1;
    public static final int RES_b4;
    public static final int RES_b5;
    public static final int RES_b8;
    public static final int RES_b9;
    public static final int RES_c0;
    public static final int RES_c1;
    public static final int RES_c4;
    public static final int RES_c5;
    public static final int RES_c8;
    public static final int RES_c9;
    public static final int RES_d0;
    public static final int RES_d1;
    public static final int RES_d4;
    public static final int RES_d5;
    public static final int RES_d6;
    public static final int RES_d9;
    public static final int RES_e0;
    public static final int RES_e1;
    public static final int RES_e4;
    public static final int RES_e8;
    public static final int RES_e9;
    public static final int RES_f0;
    public static final int RES_f1;
    public static final int RES_f4;
    public static final int RES_f5;
    public static final int RES_f9;
    public static final int RES_g0;
    public static final int RES_g1;
    public static final int RES_g5;
    public static final int RES_g8;
    public static final int RES_g9;
    public static final int RES_h1;
    public static final int RES_h4;
    public static final int RES_h5;
    public static final int RES_h6;
    public static final int RES_h8;
    public static final int RES_h9;
    public static final int RES_i1;
    public static final int RES_i3;
    public static final int RES_i4;
    public static final int RES_i7;
    public static final int RES_i8;
    public static final int RES_i9;
    public static final int RES_j1;
    public static final int RES_j3;
    public static final int RES_j4;
    public static final int RES_j8;
    public static final int RES_j9;
    public static final int RES_k0;
    public static final int RES_k1;
    public static final int RES_k3;
    public static final int RES_k4;
    public static final int RES_k5;
    public static final int RES_k6;
    public static final int RES_k7;
    public static final int RES_k8;
    public static final int RES_k9;
    /**
     * The single lower-case fields RES_l through RES_t form their own run from 0 to 8. It is
     * independent of the upper-case RES_G run, which also starts at 0, so RES_l and RES_G are
     * equal.
     */
    public static final int RES_l;
    public static final int RES_l0;
    public static final int RES_l1;
    public static final int RES_l3;
    public static final int RES_l4;
    public static final int RES_l5;
    public static final int RES_l7;
    public static final int RES_l8;
    public static final int RES_l9;
    public static final int RES_m;
    public static final int RES_m0;
    public static final int RES_m1;
    public static final int RES_m3;
    public static final int RES_m4;
    public static final int RES_m5;
    public static final int RES_m7;
    public static final int RES_m8;
    public static final int RES_m9;
    public static final int RES_n;
    public static final int RES_n1;
    public static final int RES_n4;
    public static final int RES_n5;
    public static final int RES_n8;
    public static final int RES_n9;
    public static final int RES_o;
    public static final int RES_o0;
    public static final int RES_o1;
    public static final int RES_o2;
    public static final int RES_o4;
    public static final int RES_o5;
    public static final int RES_o6;
    public static final int RES_o7;
    public static final int RES_o8;
    public static final int RES_o9;
    public static final int RES_p;
    public static final int RES_p0;
    public static final int RES_p1;
    public static final int RES_p2;
    public static final int RES_p3;
    public static final int RES_p4;
    public static final int RES_p6;
    public static final int RES_p7;
    public static final int RES_p8;
    public static final int RES_p9;
    public static final int RES_q;
    public static final int RES_q0;
    public static final int RES_q1;
    public static final int RES_q3;
    public static final int RES_q4;
    public static final int RES_q6;
    public static final int RES_q7;
    public static final int RES_q8;
    /**
     * RES_q9 is assigned 0x40, which is 64, while RES_p9 just above it gets 0x3d, which is 61.
     * This is the only break in the *8 and *9 climb from 20 to 73.
     */
    public static final int RES_q9;
    public static final int RES_r;
    public static final int RES_r0;
    public static final int RES_r1;
    public static final int RES_r2;
    public static final int RES_r3;
    public static final int RES_r6;
    public static final int RES_r7;
    public static final int RES_r8;
    public static final int RES_r9;
    public static final int RES_s;
    public static final int RES_s0;
    public static final int RES_s1;
    public static final int RES_s2;
    public static final int RES_s3;
    public static final int RES_s4;
    public static final int RES_s6;
    public static final int RES_s7;
    public static final int RES_s8;
    public static final int RES_s9;
    public static final int RES_t;
    public static final int RES_t0;
    public static final int RES_t1;
    public static final int RES_t2;
    public static final int RES_t3;
    public static final int RES_t4;
    public static final int RES_t6;
    public static final int RES_t7;
    public static final int RES_t8;
    public static final int RES_t9;
    public static final int RES_u0;
    public static final int RES_u1;
    public static final int RES_u2;
    public static final int RES_u3;
    public static final int RES_u4;
    public static final int RES_u6;
    public static final int RES_u7;
    public static final int RES_u8;
    public static final int RES_u9;
    public static final int RES_v0;
    public static final int RES_v1;
    public static final int RES_v2;
    public static final int RES_v3;
    public static final int RES_v4;
    public static final int RES_v6;
    public static final int RES_v7;
    public static final int RES_v8;
    public static final int RES_v9;
    public static final int RES_w;
    public static final int RES_w0;
    public static final int RES_w1;
    public static final int RES_w2;
    public static final int RES_w4;
    public static final int RES_w6;
    public static final int RES_w7;
    public static final int RES_w8;
    public static final int RES_w9;
    public static final int RES_x;
    public static final int RES_x0;
    public static final int RES_x1;
    public static final int RES_x2;
    public static final int RES_x3;
    public static final int RES_x4;
    public static final int RES_x6;
    public static final int RES_x7;
    public static final int RES_x8;
    public static final int RES_x9;
    public static final int RES_y;
    public static final int RES_y0;
    public static final int RES_y1;
    public static final int RES_y2;
    public static final int RES_y3;
    public static final int RES_y4;
    public static final int RES_y7;
    public static final int RES_y8;
    public static final int RES_y9;
    public static final int RES_z0;
    public static final int RES_z1;
    public static final int RES_z2;
    public static final int RES_z3;
    public static final int RES_z4;
    public static final int RES_z5;
    public static final int RES_z6;
    public static final int RES_z7;
    public static final int RES_z8;
    /**
     * RES_z9 holds the largest value of all these fields, 73, so it can only be applied to an
     * array of at least 74 entries. Of the arrays below, STYLEABLE_f8 has exactly 74 entries and
     * STYLEABLE_E has 127.
     */
    public static final int RES_z9;


    // styleables

    public static final int[] STYLEABLE_a;
    /**
     * The arrays are also blank finals, allocated in the static block. final fixes only the
     * reference, not the contents: every reader gets the same array object, and a write to one
     * element is seen through the field everywhere. No accessor here hands out copies.
     */
    public static final int[] STYLEABLE_b;
    public static final int[] STYLEABLE_c;
    /**
     * STYLEABLE_d and STYLEABLE_z are both set to empty arrays, so their length is 0 and any
     * index, even 0, throws ArrayIndexOutOfBoundsException. They are two separate objects, so
     * comparing them with == yields false, although java.util.Arrays.equals reports them equal.
     */
    public static final int[] STYLEABLE_d;
    public static final int[] STYLEABLE_e;
    public static final int[] STYLEABLE_f;
    public static final int[] STYLEABLE_g;
    public static final int[] STYLEABLE_h;
    public static final int[] STYLEABLE_i;
    public static final int[] STYLEABLE_j;
    public static final int[] STYLEABLE_k;
    public static final int[] STYLEABLE_u;
    public static final int[] STYLEABLE_v;
    public static final int[] STYLEABLE_z;
    public static final int[] STYLEABLE_A;
    public static final int[] STYLEABLE_B;
    public static final int[] STYLEABLE_C;
    public static final int[] STYLEABLE_D;
    public static final int[] STYLEABLE_E;
    public static final int[] STYLEABLE_F;
    public static final int[] STYLEABLE_h0;
    public static final int[] STYLEABLE_i0;
    public static final int[] STYLEABLE_j0;
    public static final int[] STYLEABLE_n0;
    public static final int[] STYLEABLE_L0;
    public static final int[] STYLEABLE_M0;
    public static final int[] STYLEABLE_N0;
    public static final int[] STYLEABLE_P0;
    public static final int[] STYLEABLE_R0;
    public static final int[] STYLEABLE_S0;
    public static final int[] STYLEABLE_H1;
    public static final int[] STYLEABLE_P1;
    public static final int[] STYLEABLE_Q1;
    public static final int[] STYLEABLE_T1;
    public static final int[] STYLEABLE_X1;
    public static final int[] STYLEABLE_Y1;
    public static final int[] STYLEABLE_b2;
    public static final int[] STYLEABLE_c2;
    public static final int[] STYLEABLE_d2;
    public static final int[] STYLEABLE_e2;
    public static final int[] STYLEABLE_f2;
    public static final int[] STYLEABLE_g2;
    public static final int[] STYLEABLE_h2;
    public static final int[] STYLEABLE_i2;
    public static final int[] STYLEABLE_j2;
    public static final int[] STYLEABLE_k2;
    public static final int[] STYLEABLE_l2;
    public static final int[] STYLEABLE_m2;
    public static final int[] STYLEABLE_n2;
    public static final int[] STYLEABLE_q2;
    public static final int[] STYLEABLE_G2;
    public static final int[] STYLEABLE_I2;
    public static final int[] STYLEABLE_L2;
    public static final int[] STYLEABLE_M2;
    public static final int[] STYLEABLE_N2;
    public static final int[] STYLEABLE_R2;
    public static final int[] STYLEABLE_S2;
    public static final int[] STYLEABLE_T2;
    public static final int[] STYLEABLE_U2;
    public static final int[] STYLEABLE_V2;
    public static final int[] STYLEABLE_W2;
    public static final int[] STYLEABLE_X2;
    public static final int[] STYLEABLE_Y2;
    public static final int[] STYLEABLE_Z2;
    public static final int[] STYLEABLE_a3;
    public static final int[] STYLEABLE_b3;
    public static final int[] STYLEABLE_c3;
    public static final int[] STYLEABLE_d3;
    public static final int[] STYLEABLE_e3;
    public static final int[] STYLEABLE_f3;
    public static final int[] STYLEABLE_g3;
    public static final int[] STYLEABLE_h3;
    public static final int[] STYLEABLE_n3;
    public static final int[] STYLEABLE_o3;
    public static final int[] STYLEABLE_w3;
    public static final int[] STYLEABLE_R3;
    public static final int[] STYLEABLE_W3;
    public static final int[] STYLEABLE_g4;
    public static final int[] STYLEABLE_r4;
    public static final int[] STYLEABLE_C4;
    public static final int[] STYLEABLE_N4;
    public static final int[] STYLEABLE_O4;
    public static final int[] STYLEABLE_T4;
    public static final int[] STYLEABLE_W4;
    public static final int[] STYLEABLE_Z4;
    public static final int[] STYLEABLE_a5;
    public static final int[] STYLEABLE_e5;
    public static final int[] STYLEABLE_i5;
    public static final int[] STYLEABLE_j5;
    public static final int[] STYLEABLE_p5;
    public static final int[] STYLEABLE_q5;
    public static final int[] STYLEABLE_r5;
    public static final int[] STYLEABLE_s5;
    public static final int[] STYLEABLE_t5;
    public static final int[] STYLEABLE_u5;
    public static final int[] STYLEABLE_v5;
    public static final int[] STYLEABLE_w5;
    public static final int[] STYLEABLE_x5;
    public static final int[] STYLEABLE_y5;
    public static final int[] STYLEABLE_E5;
    public static final int[] STYLEABLE_V5;
    public static final int[] STYLEABLE_W5;
    public static final int[] STYLEABLE_X5;
    public static final int[] STYLEABLE_Y5;
    public static final int[] STYLEABLE_Z5;
    public static final int[] STYLEABLE_a6;
    public static final int[] STYLEABLE_b6;
    public static final int[] STYLEABLE_c6;
    public static final int[] STYLEABLE_e6;
    public static final int[] STYLEABLE_f6;
    public static final int[] STYLEABLE_g6;
    public static final int[] STYLEABLE_i6;
    public static final int[] STYLEABLE_j6;
    public static final int[] STYLEABLE_l6;
    public static final int[] STYLEABLE_m6;
    public static final int[] STYLEABLE_n6;
    public static final int[] STYLEABLE_y6;
    public static final int[] STYLEABLE_I6;
    public static final int[] STYLEABLE_O6;
    public static final int[] STYLEABLE_P6;
    public static final int[] STYLEABLE_Q6;
    public static final int[] STYLEABLE_b7;
    public static final int[] STYLEABLE_c7;
    public static final int[] STYLEABLE_d7;
    public static final int[] STYLEABLE_e7;
    public static final int[] STYLEABLE_f7;
    public static final int[] STYLEABLE_g7;
    public static final int[] STYLEABLE_h7;
    public static final int[] STYLEABLE_j7;
    public static final int[] STYLEABLE_n7;
    public static final int[] STYLEABLE_P7;
    public static final int[] STYLEABLE_d8;
    public static final int[] STYLEABLE_f8;
    public static final int[] STYLEABLE_A9;
    public static final int[] STYLEABLE_E9;
    public static final int[] STYLEABLE_F9;
    public static final int[] STYLEABLE_G9;
    public static final int[] STYLEABLE_H9;
    public static final int[] STYLEABLE_I9;
    public static final int[] STYLEABLE_J9;
    public static final int[] STYLEABLE_K9;
    public static final int[] STYLEABLE_L9;
    public static final int[] STYLEABLE_M9;


    static {
        // attribute indices within the styleable arrays
        RES_A0 = 0xc;
        // Hex literals give the index. 0x22 is 2 × 16 + 2 = 34, so RES_A1 selects the thirty-fifth
        // entry of whichever array it is applied to. Statements in this block run once, top to
        // bottom, during class initialization.
        RES_A1 = 0x22;
        RES_A2 = 0x9;
        RES_A3 = 0x3;
        RES_A4 = 0xb;
        RES_A5 = 0x1;
        RES_A6 = 0x1;
        RES_A7 = 0xc;
        RES_A8 = 0x14;
        RES_B0 = 0xd;
        RES_B1 = 0x23;
        RES_B2 = 0xa;
        RES_B3 = 0x4;
        RES_B4 = 0xc;
        RES_B5 = 0x2;
        RES_B6 = 0x2;
        RES_B7 = 0xd;
        RES_B8 = 0x15;
        RES_B9 = 0x0;
        RES_C0 = 0xe;
        RES_C1 = 0x24;
        RES_C2 = 0xb;
        RES_C3 = 0x5;
        RES_C5 = 0x3;
        RES_C6 = 0x3;
        RES_C7 = 0xe;
        RES_C8 = 0x16;
        RES_C9 = 0x1;
        RES_D0 = 0xf;
        RES_D1 = 0x25;
        RES_D2 = 0xc;
        RES_D3 = 0x6;
        RES_D4 = 0x0;
        RES_D5 = 0x4;
        RES_D6 = 0x4;
        RES_D7 = 0xf;
        RES_D8 = 0x17;
        RES_D9 = 0x2;
        RES_E0 = 0x10;
        // 0x27 is 39. RES_D1 just above is 37, and no field in the A1 to G1 run receives 38, so E1
        // is not D1 plus one.
        RES_E1 = 0x27;
        RES_E2 = 0xf;
        RES_E3 = 0x7;
        RES_E4 = 0x1;
        RES_E6 = 0x5;
        RES_E7 = 0x10;
        RES_E8 = 0x18;
        RES_F0 = 0x11;
        RES_F1 = 0x28;
        RES_F2 = 0x10;
        RES_F3 = 0x8;
        RES_F4 = 0x2;
        RES_F5 = 0x0;
        RES_F6 = 0x6;
        RES_F7 = 0x11;
        RES_F8 = 0x19;
        // RES_G gets 0, the start of the G to Z run. 0x0 means exactly 0, so RES_G selects the
        // first entry of an array. On an empty array such as STYLEABLE_d or STYLEABLE_z, that
        // still throws.
        RES_G = 0x0;
        RES_G0 = 0x12;
        RES_G1 = 0x29;
        RES_G3 = 0x9;
        RES_G4 = 0x3;
        RES_G5 = 0x1;
        RES_G6 = 0x9;
        RES_G7 = 0x12;
        RES_G8 = 0x1a;
        RES_H = 0x1;
        RES_H0 = 0x13;
        RES_H2 = 0x0;
        RES_H3 = 0xa;
        RES_H4 = 0x4;
        RES_H5 = 0x2;
        RES_H6 = 0xa;
        RES_H7 = 0x13;
        RES_H8 = 0x1b;
        RES_I = 0x2;
        RES_I0 = 0x14;
        RES_I1 = 0x0;
        RES_I3 = 0xb;
        RES_I4 = 0x6;
        RES_I5 = 0x3;
        RES_I7 = 0x14;
        RES_I8 = 0x1c;
        RES_J = 0x3;
        RES_J0 = 0x15;
        RES_J1 = 0x1;
        RES_J2 = 0x0;
        RES_J3 = 0xc;
        RES_J4 = 0x7;
        RES_J5 = 0x4;
        RES_J6 = 0x2;
        RES_J7 = 0x15;
        RES_J8 = 0x1d;
        RES_K = 0x4;
        RES_K0 = 0x17;
        RES_K1 = 0x2;
        RES_K2 = 0x1;
        RES_K3 = 0xd;
        RES_K4 = 0x8;
        RES_K5 = 0x5;
        RES_K6 = 0x3;
        RES_K7 = 0x16;
        RES_K8 = 0x1e;
        RES_L = 0x5;
        RES_L1 = 0x3;
        RES_L3 = 0xe;
        RES_L4 = 0x9;
        RES_L5 = 0x6;
        RES_L6 = 0x4;
        RES_L7 = 0x17;
        RES_L8 = 0x1f;
        RES_M = 0x6;
        RES_M1 = 0x4;
        RES_M3 = 0xf;
        RES_M4 = 0xa;
        RES_M5 = 0x7;
        RES_M6 = 0x5;
        RES_M7 = 0x18;
        RES_M8 = 0x20;
        RES_N = 0x7;
        RES_N1 = 0x5;
        RES_N3 = 0x10;
        RES_N5 = 0x8;
        RES_N6 = 0x6;
        RES_N7 = 0x19;
        RES_N8 = 0x21;
        RES_O = 0x8;
        RES_O0 = 0x3;
        RES_O1 = 0x6;
        RES_O2 = 0x0;
        RES_O3 = 0x13;
        RES_O5 = 0x9;
        RES_O7 = 0x1a;
        RES_O8 = 0x22;
        RES_P = 0x9;
        RES_P2 = 0x1;
        RES_P3 = 0x14;
        RES_P4 = 0x0;
        RES_P5 = 0xa;
        RES_P8 = 0x23;
        RES_Q = 0xa;
        RES_Q0 = 0x0;
        RES_Q2 = 0x2;
        RES_Q3 = 0x15;
        RES_Q4 = 0x1;
        RES_Q5 = 0xb;
        RES_Q7 = 0x0;
        RES_Q8 = 0x24;
        RES_R = 0xb;
        RES_R1 = 0x0;
        RES_R4 = 0x2;
        RES_R5 = 0xc;
        RES_R6 = 0x0;
        RES_R7 = 0x1;
        RES_R8 = 0x25;
        RES_S = 0xc;
        RES_S1 = 0x1;
        RES_S3 = 0x0;
        RES_S4 = 0x3;
        RES_S5 = 0xd;
        RES_S6 = 0x1;
        RES_S7 = 0x2;
        RES_S8 = 0x26;
        RES_T = 0xd;
        RES_T0 = 0x0;
        RES_T3 = 0x1;
        RES_T5 = 0xe;
        RES_T6 = 0x2;
        RES_T7 = 0x3;
        RES_T8 = 0x27;
        RES_U = 0xe;
        RES_U0 = 0x1;
        RES_U1 = 0x0;
        RES_U3 = 0x2;
        RES_U4 = 0x0;
        RES_U5 = 0xf;
        RES_U6 = 0x3;
        RES_U7 = 0x4;
        RES_U8 = 0x28;
        RES_V = 0xf;
        RES_V0 = 0x3;
        RES_V1 = 0x1;
        RES_V3 = 0x3;
        RES_V4 = 0x1;
        RES_V6 = 0x4;
        RES_V7 = 0x5;
        RES_V8 = 0x29;
        RES_W = 0x10;
        RES_W0 = 0x4;
        RES_W1 = 0x2;
        RES_W6 = 0x5;
        RES_W7 = 0x6;
        RES_W8 = 0x2a;
        RES_X = 0x11;
        RES_X0 = 0x5;
        RES_X3 = 0x1;
        RES_X4 = 0x0;
        RES_X6 = 0x6;
        RES_X7 = 0x7;
        RES_X8 = 0x2b;
        RES_Y = 0x12;
        RES_Y0 = 0x6;
        RES_Y3 = 0x2;
        RES_Y4 = 0x1;
        RES_Y6 = 0x7;
        RES_Y7 = 0x8;
        RES_Y8 = 0x2c;
        RES_Z = 0x13;
        RES_Z0 = 0x7;
        RES_Z1 = 0x0;
        RES_Z3 = 0x3;
        RES_Z6 = 0x8;
        RES_Z7 = 0x9;
        RES_Z8 = 0x2d;
        // 0x14 is 20, the same value RES_I0 received earlier. This is one more case of differently
        // named fields carrying equal indices.
        RES_a0 = 0x14;
        RES_a1 = 0x8;
        RES_a2 = 0x1;
        RES_a4 = 0x4;
        RES_a7 = 0x9;
        RES_a8 = 0xa;
        // 0x2e is 46, one more than RES_Z8's 0x2d (45). The lower-case *9 fields pick up where the
        // upper-case *8 fields stop.
        RES_a9 = 0x2e;
        RES_b0 = 0x15;
        RES_b1 = 0x9;
        RES_b4 = 0x5;
        RES_b5 = 0x0;
        RES_b8 = 0xc;
        RES_b9 = 0x2f;
        RES_c0 = 0x16;
        RES_c1 = 0xa;
        RES_c4 = 0x7;
        RES_c5 = 0x1;
        RES_c8 = 0xe;
        RES_c9 = 0x30;
        RES_d0 = 0x17;
        RES_d1 = 0xb;
        RES_d4 = 0x8;
        RES_d5 = 0x2;
        RES_d6 = 0x0;
        RES_d9 = 0x31;
        RES_e0 = 0x18;
        RES_e1 = 0xc;
        RES_e4 = 0x9;
        RES_e8 = 0x0;
        RES_e9 = 0x32;
        RES_f0 = 0x19;
        RES_f1 = 0xd;
        RES_f4 = 0xa;
        RES_f5 = 0x0;
        RES_f9 = 0x33;
        RES_g0 = 0x1a;
        RES_g1 = 0xe;
        RES_g5 = 0x1;
        RES_g8 = 0x0;
        RES_g9 = 0x34;
        RES_h1 = 0xf;
        RES_h4 = 0x0;
        RES_h5 = 0x2;
        RES_h6 = 0x0;
        RES_h8 = 0x1;
        RES_h9 = 0x35;
        RES_i1 = 0x10;
        RES_i3 = 0x0;
        RES_i4 = 0x1;
        RES_i7 = 0x0;
        RES_i8 = 0x2;
        RES_i9 = 0x36;
        RES_j1 = 0x11;
        RES_j3 = 0x1;
        RES_j4 = 0x2;
        RES_j8 = 0x3;
        RES_j9 = 0x37;
        RES_k0 = 0x0;
        RES_k1 = 0x12;
        RES_k3 = 0x2;
        RES_k4 = 0x3;
        RES_k5 = 0x0;
        RES_k6 = 0x0;
        RES_k7 = 0x0;
        RES_k8 = 0x4;
        RES_k9 = 0x38;
        // The lower-case single letters restart at 0 here. RES_l through RES_t run 0 to 8,
        // overlapping the values of the G to O fields.
        RES_l = 0x0;
        RES_l0 = 0x1;
        RES_l1 = 0x13;
        RES_l3 = 0x3;
        RES_l4 = 0x4;
        RES_l5 = 0x1;
        RES_l7 = 0x1;
        RES_l8 = 0x5;
        RES_l9 = 0x39;
        RES_m = 0x1;
        RES_m0 = 0x2;
        RES_m1 = 0x14;
        RES_m3 = 0x4;
        RES_m4 = 0x5;
        RES_m5 = 0x2;
        RES_m7 = 0x2;
        RES_m8 = 0x6;
        RES_m9 = 0x3a;
        RES_n = 0x2;
        RES_n1 = 0x15;
        RES_n4 = 0x6;
        RES_n5 = 0x3;
        RES_n8 = 0x7;
        RES_n9 = 0x3b;
        RES_o = 0x3;
        RES_o0 = 0x0;
        RES_o1 = 0x16;
        RES_o2 = 0x0;
        RES_o4 = 0x7;
        RES_o5 = 0x4;
        RES_o6 = 0x0;
        RES_o7 = 0x0;
        RES_o8 = 0x8;
        RES_o9 = 0x3c;
        RES_p = 0x4;
        RES_p0 = 0x1;
        RES_p1 = 0x17;
        RES_p2 = 0x1;
        RES_p3 = 0x0;
        RES_p4 = 0x8;
        RES_p6 = 0x1;
        RES_p7 = 0x1;
        RES_p8 = 0x9;
        RES_p9 = 0x3d;
        RES_q = 0x5;
        RES_q0 = 0x2;
        RES_q1 = 0x18;
        RES_q3 = 0x1;
        RES_q4 = 0x9;
        RES_q6 = 0x2;
        RES_q7 = 0x2;
        RES_q8 = 0xa;
        RES_q9 = 0x40;
        RES_r = 0x6;
        RES_r0 = 0x3;
        RES_r1 = 0x19;
        RES_r2 = 0x0;
        RES_r3 = 0x2;
        RES_r6 = 0x3;
        RES_r7 = 0x3;
        RES_r8 = 0xb;
        RES_r9 = 0x41;
        RES_s = 0x7;
        RES_s0 = 0x4;
        RES_s1 = 0x1a;
        RES_s2 = 0x1;
        RES_s3 = 0x3;
        RES_s4 = 0x0;
        RES_s6 = 0x4;
        RES_s7 = 0x4;
        RES_s8 = 0xc;
        RES_s9 = 0x42;
        RES_t = 0x8;
        RES_t0 = 0x5;
        RES_t1 = 0x1b;
        RES_t2 = 0x2;
        RES_t3 = 0x4;
        RES_t4 = 0x1;
        RES_t6 = 0x5;
        RES_t7 = 0x5;
        RES_t8 = 0xd;
        RES_t9 = 0x43;
        RES_u0 = 0x6;
        RES_u1 = 0x1c;
        RES_u2 = 0x3;
        RES_u3 = 0x5;
        RES_u4 = 0x2;
        RES_u6 = 0x6;
        RES_u7 = 0x6;
        RES_u8 = 0xe;
        RES_u9 = 0x44;
        RES_v0 = 0x7;
        RES_v1 = 0x1d;
        RES_v2 = 0x4;
        RES_v3 = 0x6;
        RES_v4 = 0x3;
        RES_v6 = 0x7;
        RES_v7 = 0x7;
        RES_v8 = 0xf;
        RES_v9 = 0x45;
        // RES_w, RES_x and RES_y take 0, 1 and 2 instead of continuing from RES_t's 8.
        RES_w = 0x0;
        RES_w0 = 0x8;
        RES_w1 = 0x1e;
        RES_w2 = 0x5;
        RES_w4 = 0x4;
        RES_w6 = 0x8;
        RES_w7 = 0x8;
        RES_w8 = 0x10;
        RES_w9 = 0x46;
        RES_x = 0x1;
        RES_x0 = 0x9;
        RES_x1 = 0x1f;
        RES_x2 = 0x6;
        RES_x3 = 0x0;
        RES_x4 = 0x5;
        RES_x6 = 0x9;
        RES_x7 = 0x9;
        RES_x8 = 0x11;
        RES_x9 = 0x47;
        RES_y = 0x2;
        RES_y0 = 0xa;
        RES_y1 = 0x20;
        RES_y2 = 0x7;
        RES_y3 = 0x1;
        RES_y4 = 0x6;
        RES_y7 = 0xa;
        RES_y8 = 0x12;
        RES_y9 = 0x48;
        RES_z0 = 0xb;
        RES_z1 = 0x21;
        RES_z2 = 0x8;
        RES_z3 = 0x2;
        RES_z4 = 0x7;
        RES_z5 = 0x0;
        RES_z6 = 0x0;
        RES_z7 = 0xb;
        RES_z8 = 0x13;
        // 0x49 is 4 × 16 + 9 = 73, the last and largest index assigned. All int fields are set
        // before the first array is created, although none of the array initializers below reads
        // them.
        RES_z9 = 0x49;

        // styleables
        STYLEABLE_a = new int[]{ 2130968654, 2130968661, 2130968662, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923,
                                 2130968924, 2130968969, 2130968993, 2130968994, 2130969026, 2130969153, 2130969161, 2130969167,
                                 2130969168, 2130969172, 2130969192, 2130969215, 2130969346, 2130969488, 2130969548, 2130969557,
                                 2130969558, 2130969689, 2130969693, 2130969830, 2130969844 };
        // A one-element array like this accepts only index 0. Its value 16842931 also opens
        // STYLEABLE_i2, STYLEABLE_e3 and STYLEABLE_W5, so one ID can sit in several arrays.
        STYLEABLE_b = new int[]{ 16842931 };
        // The single value 16843071 also occurs at index 0 of STYLEABLE_N0, index 3 of
        // STYLEABLE_f8 and index 4 of STYLEABLE_F9, as well as inside STYLEABLE_d2, STYLEABLE_e2
        // and STYLEABLE_g2. The same ID therefore has a different position in each array.
        STYLEABLE_c = new int[]{ 16843071 };
        // With length 0, a loop over this array runs zero times. A scan of it for any ID finds
        // nothing and raises no error, while direct indexing throws.
        STYLEABLE_d = new int[0];
        // Six entries, at indices 0 to 5. Five of them also appear in STYLEABLE_a: 2130968654 and
        // 2130968661 at indices 0 and 1 in both, but 2130969153, 2130969693 and 2130969844 at 3, 4
        // and 5 here against 13, 26 and 28 there.
        STYLEABLE_e = new int[]{ 2130968654, 2130968661, 2130968833, 2130969153, 2130969693, 2130969844 };
        STYLEABLE_f = new int[]{ 2130969056, 2130969199 };
        STYLEABLE_g = new int[]{ 16842994, 2130968729, 2130968732, 2130969334, 2130969335, 2130969483, 2130969627, 2130969635 };
        // Six entries whose values match STYLEABLE_d7 element for element, in the same order. They
        // are still two separate arrays, so == is false, and a write to one does not change the
        // other.
        STYLEABLE_h = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        STYLEABLE_i = new int[]{ 16842960, 16843161 };
        STYLEABLE_j = new int[]{ 16843161, 16843849, 16843850, 16843851 };
        // Nine entries, so valid indices are 0 to 8. An index of 0xc (12), the value RES_A0 holds,
        // would throw here.
        STYLEABLE_k = new int[]{ 16842964, 16843919, 16844096, 2130969026, 2130969057, 2130969323, 2130969324, 2130969325, 2130969679 };
        STYLEABLE_u = new int[]{ 2130969670, 2130969671, 2130969675, 2130969676 };
        STYLEABLE_v = new int[]{ 2130969319, 2130969320, 2130969321 };
        STYLEABLE_z = new int[0];
        STYLEABLE_A = new int[]{ 16843033, 2130969658, 2130969827, 2130969828 };
        STYLEABLE_B = new int[]{ 16843074, 2130969821, 2130969822, 2130969823 };
        STYLEABLE_C = new int[]{ 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // 22 entries, at indices 0 to 21. It shares 2130969127, 2130969136, 2130969736 and
        // 2130969791 with STYLEABLE_P7: here they sit at indices 16, 17, 20 and 21, there at 12 to
        // 15.
        STYLEABLE_D = new int[]{ 16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130969006, 2130969007, 2130969008,
                                 2130969009, 2130969011, 2130969012, 2130969013, 2130969014, 2130969030, 2130969091, 2130969127, 2130969136,
                                 2130969243, 2130969327, 2130969736, 2130969791 };
        // The longest array, with 127 entries and indices 0 to 126, so every index value in this
        // class, up to 73, falls inside it. Its entries ascend: the two smaller values, 16842839
        // and 16842926, come first, followed by 125 values starting at 2130968579.
        STYLEABLE_E = new int[]{ 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585,
                                 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595,
                                 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
                                 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968620,
                                 2130968621, 2130968622, 2130968623, 2130968645, 2130968702, 2130968721, 2130968722, 2130968723, 2130968724,
                                 2130968725, 2130968734, 2130968735, 2130968778, 2130968789, 2130968846, 2130968847, 2130968848, 2130968850,
                                 2130968851, 2130968852, 2130968853, 2130968878, 2130968880, 2130968903, 2130968938, 2130968990, 2130968991,
                                 2130968992, 2130968996, 2130969001, 2130969019, 2130969020, 2130969023, 2130969024, 2130969025, 2130969167,
                                 2130969185, 2130969330, 2130969331, 2130969332, 2130969333, 2130969336, 2130969337, 2130969338, 2130969339,
                                 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969516, 2130969517, 2130969518, 2130969547,
                                 2130969549, 2130969565, 2130969567, 2130969568, 2130969569, 2130969597, 2130969600, 2130969601, 2130969602,
                                 2130969645, 2130969646, 2130969700, 2130969759, 2130969761, 2130969762, 2130969763, 2130969765, 2130969766,
                                 2130969767, 2130969768, 2130969779, 2130969780, 2130969847, 2130969848, 2130969851, 2130969852, 2130969901,
                                 2130969915, 2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923,
                                 2130969924 };
        // 27 entries, at indices 0 to 26. The run 2130968665 to 2130968669 is consecutive, but
        // 2130968670 is absent before 2130968671, so position arithmetic over the whole run does
        // not hold.
        STYLEABLE_F = new int[]{ 2130968643, 2130968655, 2130968665, 2130968666, 2130968667, 2130968668, 2130968669, 2130968671, 2130968672,
                                 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681,
                                 2130969169, 2130969170, 2130969242, 2130969413, 2130969417, 2130969495, 2130969497, 2130969899, 2130969900 };
        // Ten entries, the first a smaller value followed by nine larger ones. The last valid
        // index is 9.
        STYLEABLE_h0 = new int[]{ 16843065, 2130969158, 2130969193, 2130969198, 2130969427, 2130969619, 2130969621, 2130969860, 2130969863,
                                  2130969870 };
        STYLEABLE_i0 = new int[]{ 2130968619, 2130968663, 2130969026, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
                                  2130969081, 2130969162, 2130969422, 2130969487, 2130969508, 2130969510, 2130969511, 2130969579 };
        STYLEABLE_j0 = new int[]{ 16843072, 2130968909, 2130969209, 2130969606, 2130969614 };
        // 24 entries, at indices 0 to 23. It ends with 2130969606, 2130969614 and 2130969618, and
        // the first of that pair closes STYLEABLE_W4 as well.
        STYLEABLE_n0 = new int[]{ 16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692,
                                  2130968694, 2130968695, 2130968696, 2130968697, 2130969146, 2130969353, 2130969354, 2130969355, 2130969508,
                                  2130969510, 2130969511, 2130969515, 2130969606, 2130969614, 2130969618 };
        STYLEABLE_L0 = new int[]{ 2130968624 };
        STYLEABLE_M0 = new int[]{ 2130969564, 2130969617 };
        STYLEABLE_N0 = new int[]{ 16843071, 16843072, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968925,
                                  2130968926, 2130968928, 2130968929, 2130968931 };
        // Eleven consecutive values, so the entry at index i equals 2130968762 + i for i from 0 to
        // 10. For example, index 5 gives 2130968767 and index 10 gives 2130968772.
        STYLEABLE_P0 = new int[]{ 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770,
                                  2130968771, 2130968772 };
        STYLEABLE_R0 = new int[]{ 16843016, 2130968775, 2130968776, 2130968777 };
        // 42 entries, at indices 0 to 41, the first seven being the smaller values. Tracing an
        // index of 34 (0x22) through the lines gives 27 to 35 on the fourth line, and position 34
        // holds 2130969173.
        STYLEABLE_S0 = new int[]{ 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968781, 2130968782,
                                  2130968786, 2130968787, 2130968790, 2130968791, 2130968792, 2130968794, 2130968795, 2130968796, 2130968797,
                                  2130968798, 2130968799, 2130968800, 2130968805, 2130968806, 2130968807, 2130968809, 2130968826, 2130968827,
                                  2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130969042, 2130969159, 2130969173, 2130969177,
                                  2130969582, 2130969606, 2130969614, 2130969624, 2130969781, 2130969796 };
        STYLEABLE_H1 = new int[]{ 2130968780, 2130968801, 2130968802, 2130968803, 2130969603, 2130969636, 2130969637 };
        STYLEABLE_P1 = new int[]{ 2130969194, 2130969196, 2130969197 };
        STYLEABLE_Q1 = new int[]{ 2130968822, 2130968825 };
        STYLEABLE_T1 = new int[]{ 2130968823, 2130969391, 2130969604 };
        // 24 entries, so the last valid index is 23. Nothing in this array is below the 2130968837
        // it starts with.
        STYLEABLE_X1 = new int[]{ 2130968837, 2130968838, 2130968839, 2130968932, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063,
                                  2130969064, 2130969065, 2130969066, 2130969074, 2130969138, 2130969416, 2130969591, 2130969593, 2130969680,
                                  2130969830, 2130969832, 2130969833, 2130969840, 2130969843, 2130969846 };
        STYLEABLE_Y1 = new int[]{ 2130969257, 2130969258 };
        STYLEABLE_b2 = new int[]{ 16843173, 16843551, 16844359, 2130968625, 2130969238 };
        STYLEABLE_c2 = new int[]{ 16843015, 2130968726, 2130968736, 2130968737 };
        // The first 27 entries, up to 16843840, are the smaller values; the larger ones follow.
        // 16843551 sits at index 13 here.
        STYLEABLE_d2 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                  16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                                  16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                                  2130968630, 2130968633, 2130968683, 2130968684, 2130968685, 2130968774, 2130968914, 2130968915,
                                  2130969005, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113,
                                  2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122,
                                  2130969123, 2130969124, 2130969125, 2130969149, 2130969259, 2130969260, 2130969261, 2130969262,
                                  2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                                  2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
                                  2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
                                  2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
                                  2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
                                  2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                                  2130969312, 2130969313, 2130969314, 2130969317, 2130969322, 2130969477, 2130969478, 2130969524,
                                  2130969534, 2130969540, 2130969559, 2130969560, 2130969561, 2130969873, 2130969875, 2130969877,
                                  2130969906 };
        // Begins with 16842948, like STYLEABLE_d2, STYLEABLE_g2, STYLEABLE_c3 and STYLEABLE_g6,
        // but its second entry, 16842965, differs from theirs. Indices match between these arrays
        // only at position 0.
        STYLEABLE_e2 = new int[]{ 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
                                  16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072,
                                  16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968683, 2130968684,
                                  2130968685, 2130968774, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968911,
                                  2130968914, 2130968915, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
                                  2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121,
                                  2130969122, 2130969123, 2130969124, 2130969125, 2130969149, 2130969251, 2130969259, 2130969260,
                                  2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
                                  2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276,
                                  2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
                                  2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
                                  2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
                                  2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309,
                                  2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969318, 2130969322 };
        STYLEABLE_f2 = new int[]{ 2130968917, 2130969539 };
        // Close to STYLEABLE_d2 but with 16843189 and 16843190 inserted at indices 13 and 14.
        // Every later shared value therefore shifts: 16843551 is at 15 here against 13 in
        // STYLEABLE_d2, so an index taken from one of the two arrays misreads the other.
        STYLEABLE_g2 = new int[]{ 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                                  16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553,
                                  16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                                  16843770, 16843840, 2130968630, 2130968633, 2130968683, 2130968684, 2130968685, 2130968774,
                                  2130968910, 2130968914, 2130968915, 2130968988, 2130969005, 2130969107, 2130969108, 2130969109,
                                  2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
                                  2130969118, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969149,
                                  2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266,
                                  2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274,
                                  2130969275, 2130969276, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283,
                                  2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291,
                                  2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299,
                                  2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309,
                                  2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969322, 2130969477,
                                  2130969478, 2130969524, 2130969534, 2130969540, 2130969561, 2130969875, 2130969877 };
        STYLEABLE_h2 = new int[]{ 2130969237, 2130969678 };
        STYLEABLE_i2 = new int[]{ 16842931, 2130969254, 2130969255, 2130969256, 2130969305, 2130969315, 2130969316 };
        // Eleven entries. 2130968963 to 2130968968 are consecutive, then 2130968970 follows, so
        // index 7 holds 2130968970, not 2130968969.
        STYLEABLE_j2 = new int[]{ 2130968642, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968970, 2130968971,
                                  2130968972, 2130969424 };
        STYLEABLE_k2 = new int[]{ 2130968640, 2130968641, 2130968682, 2130968845, 2130969010, 2130969145, 2130969644, 2130969802 };
        STYLEABLE_l2 = new int[]{ 2130969026 };
        STYLEABLE_m2 = new int[]{ 2130968836, 2130969026, 2130969067, 2130969068, 2130969159, 2130969624, 2130969628 };
        STYLEABLE_n2 = new int[]{ 2130968686, 2130968687 };
        // 17 entries, at indices 0 to 16, the first being the only smaller value. The last entry
        // is 2130969893.
        STYLEABLE_q2 = new int[]{ 16842766, 2130968663, 2130968664, 2130968701, 2130969026, 2130969042, 2130969082, 2130969083, 2130969159,
                                  2130969171, 2130969415, 2130969555, 2130969582, 2130969606, 2130969614, 2130969624, 2130969893 };
        STYLEABLE_G2 = new int[]{ 2130968686 };
        STYLEABLE_I2 = new int[]{ 2130969226, 2130969328 };
        // Seven consecutive values, so index i holds 2130969128 + i, from 2130969128 at 0 to
        // 2130969134 at 6.
        STYLEABLE_L2 = new int[]{ 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134 };
        STYLEABLE_M2 = new int[]{ 16844082, 16844083, 16844095, 16844143, 16844144, 2130969126, 2130969135, 2130969136, 2130969137,
                                  2130969882 };
        STYLEABLE_N2 = new int[]{ 16843017, 16843264, 2130969140 };
        // Three entries. Compare STYLEABLE_S2 below, which holds the same first and last values
        // but lacks the middle one.
        STYLEABLE_R2 = new int[]{ 16842755, 16842960, 16842961 };
        // With only 16842755 and 16842961, index 1 here reads 16842961, while index 1 in
        // STYLEABLE_R2 reads 16842960. Equal indices do not mean equal IDs across these two
        // arrays.
        STYLEABLE_S2 = new int[]{ 16842755, 16842961 };
        STYLEABLE_T2 = new int[]{ 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                                  16844049, 16844050, 16844051 };
        STYLEABLE_U2 = new int[]{ 16843173, 16844052 };
        STYLEABLE_V2 = new int[]{ 2130968627, 2130968698, 2130968720, 2130968937, 2130968958, 2130969186, 2130969187, 2130969188, 2130969189,
                                  2130969506, 2130969584, 2130969585, 2130969587, 2130969908 };
        STYLEABLE_W2 = new int[]{ 2130969353, 2130969354, 2130969355, 2130969508, 2130969510, 2130969511, 2130969513, 2130969515 };
        // 19 entries. The first ten are 16843551 to 16843560 in order, so index i below 10 holds
        // 16843551 + i. For example, index 1 is 16843552.
        STYLEABLE_X2 = new int[]{ 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                                  16843770, 16843840, 2130968962, 2130969143, 2130969477, 2130969479, 2130969873, 2130969875, 2130969877 };
        // 21 entries. Unlike STYLEABLE_X2, it skips 16843552 and 16843553, so index 1 here is
        // 16843554. Indices 0 to 15 match STYLEABLE_a3 below, but the tails differ.
        STYLEABLE_Y2 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
                                  2130968962, 2130969143, 2130969477, 2130969479, 2130969875, 2130969877, 2130969910, 2130969911, 2130969912,
                                  2130969913, 2130969914 };
        STYLEABLE_Z2 = new int[]{ 2130968962, 2130969005, 2130969143, 2130969235, 2130969479, 2130969524, 2130969529, 2130969530, 2130969531,
                                  2130969532, 2130969638, 2130969875 };
        // Same length, 21, and same first 16 entries as STYLEABLE_Y2. From index 16 on, this array
        // holds 2130969909 to 2130969913 while STYLEABLE_Y2 holds 2130969910 to 2130969914, so
        // index 16 reads 2130969909 here but 2130969910 there.
        STYLEABLE_a3 = new int[]{ 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
                                  2130968962, 2130969143, 2130969477, 2130969479, 2130969875, 2130969877, 2130969909, 2130969910, 2130969911,
                                  2130969912, 2130969913 };
        STYLEABLE_b3 = new int[]{ 2130969143, 2130969479, 2130969480, 2130969481, 2130969498, 2130969500, 2130969501, 2130969879, 2130969880,
                                  2130969881, 2130969903, 2130969904, 2130969905 };
        // 76 entries, at indices 0 to 75: ten smaller values first, then the larger ones. The run
        // from 2130969259 skips 2130969293 and 2130969305, so position arithmetic inside it fails
        // past those gaps.
        STYLEABLE_c3 = new int[]{ 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968683,
                                  2130968684, 2130968685, 2130968774, 2130968914, 2130968915, 2130969149, 2130969259, 2130969260, 2130969261,
                                  2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270,
                                  2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                                  2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
                                  2130969289, 2130969290, 2130969291, 2130969292, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                                  2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969306, 2130969307, 2130969308,
                                  2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969317, 2130969322, 2130969414,
                                  2130969419, 2130969426, 2130969430 };
        STYLEABLE_d3 = new int[]{ 16842927, 16842948, 16843046, 16843047, 16843048, 2130968994, 2130968999, 2130969420, 2130969622 };
        STYLEABLE_e3 = new int[]{ 16842931, 16842996, 16842997, 16843137 };
        STYLEABLE_f3 = new int[]{ 2130969191, 2130969195, 2130969869 };
        STYLEABLE_g3 = new int[]{ 16843436, 16843437 };
        STYLEABLE_h3 = new int[]{ 2130968656, 2130968657, 2130968658, 2130968659, 2130968663 };
        // Six consecutive values, so index i holds 2130969363 + i, for i from 0 to 5.
        STYLEABLE_n3 = new int[]{ 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368 };
        STYLEABLE_o3 = new int[]{ 16843296, 16843916, 2130969018, 2130969631, 2130969632, 2130969633, 2130969634 };
        // 22 entries, at indices 0 to 21. 2130969606 and 2130969614 sit together at 17 and 18.
        STYLEABLE_w3 = new int[]{ 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968663, 2130968664, 2130968946,
                                  2130969026, 2130969172, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179, 2130969582, 2130969606,
                                  2130969614, 2130969681, 2130969682, 2130969845 };
        STYLEABLE_R3 = new int[]{ 16842766, 2130968779, 2130969603, 2130969637 };
        STYLEABLE_W3 = new int[]{ 16843277, 2130968663, 2130968976, 2130968977, 2130968978, 2130968979, 2130969493, 2130969566, 2130969930,
                                  2130969931, 2130969932 };
        STYLEABLE_g4 = new int[]{ 16843191, 16843192, 16843193, 16843194, 2130969207, 2130969219, 2130969220, 2130969227, 2130969228,
                                  2130969233 };
        STYLEABLE_r4 = new int[]{ 16843237, 2130968757, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130969582, 2130969606,
                                  2130969614, 2130969672, 2130969681, 2130969682 };
        STYLEABLE_C4 = new int[]{ 16843015, 2130968726, 2130968728, 2130968730, 2130968731, 2130968736, 2130968773, 2130968788, 2130969045,
                                  2130969052, 2130969895 };
        STYLEABLE_N4 = new int[]{ 2130969673, 2130969674 };
        STYLEABLE_O4 = new int[]{ 2130968995, 2130968997, 2130968998, 2130969000, 2130969244 };
        // Two entries, and both also appear in STYLEABLE_C4: 2130968736 at its index 5 and
        // 2130969895 at its index 10. STYLEABLE_h7 holds 2130969895 alone, at index 0.
        STYLEABLE_T4 = new int[]{ 2130968736, 2130969895 };
        // This two-value pair, 2130969606 followed by 2130969614, also appears adjacent inside
        // STYLEABLE_n0, STYLEABLE_S0, STYLEABLE_q2, STYLEABLE_w3 and STYLEABLE_f8, among others,
        // each time at a different offset.
        STYLEABLE_W4 = new int[]{ 2130969606, 2130969614 };
        STYLEABLE_Z4 = new int[]{ 2130969806, 2130969807, 2130969808, 2130969809, 2130969864, 2130969865, 2130969866 };
        // Three entries. The last two, 16844159 and 2130969327, match STYLEABLE_e5, which differs
        // only at index 0.
        STYLEABLE_a5 = new int[]{ 16843958, 16844159, 2130969327 };
        // Index 0 here is 16842804, where STYLEABLE_a5 has 16843958. Indices 1 and 2 read the same
        // values in both arrays.
        STYLEABLE_e5 = new int[]{ 16842804, 16844159, 2130969327 };
        STYLEABLE_i5 = new int[]{ 2130968663, 2130968824, 2130969236 };
        STYLEABLE_j5 = new int[]{ 2130969347, 2130969349, 2130969487, 2130969690, 2130969831 };
        STYLEABLE_p5 = new int[]{ 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        // 23 entries, at indices 0 to 22: thirteen smaller values, then ten larger ones. The extra
        // spaces and the closing brace on its own line do not change the contents.
        STYLEABLE_q5 = new int[]{  16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                                   16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968918,
                                   2130969178, 2130969179, 2130969496, 2130969620, 2130969854
                                };
        STYLEABLE_r5 = new int[]{ 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969554, 2130969683 };
        // Six consecutive values, 2130969431 to 2130969436, so index i holds 2130969431 + i.
        STYLEABLE_s5 = new int[]{ 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436 };
        STYLEABLE_t5 = new int[]{ 2130968630, 2130968633, 2130969005, 2130969476, 2130969478, 2130969524, 2130969559, 2130969560, 2130969561,
                                  2130969875 };
        STYLEABLE_u5 = new int[]{ 2130969499, 2130969502 };
        STYLEABLE_v5 = new int[]{ 2130968637, 2130968959, 2130969251, 2130969437, 2130969477, 2130969625 };
        STYLEABLE_w5 = new int[]{ 2130968980, 2130969252 };
        // Three consecutive values, 2130969733 to 2130969735. Index 2 is the last valid one.
        STYLEABLE_x5 = new int[]{ 2130969733, 2130969734, 2130969735 };
        STYLEABLE_y5 = new int[]{ 16843093, 16843097, 16843173, 2130969352, 2130969606 };
        STYLEABLE_E5 = new int[]{ 2130968615, 2130968663, 2130969026, 2130969205, 2130969206, 2130969211, 2130969212, 2130969216, 2130969217,
                                  2130969218, 2130969230, 2130969231, 2130969232, 2130969233, 2130969241, 2130969421 };
        STYLEABLE_V5 = new int[]{ 2130969152, 2130969214, 2130969423, 2130969508, 2130969513, 2130969515, 2130969606, 2130969614 };
        // 36 entries, at indices 0 to 35. The first four are smaller values, and 2130969206
        // appears at index 10.
        STYLEABLE_W5 = new int[]{ 16842931, 16842964, 16842973, 16843039, 2130968704, 2130968997, 2130968998, 2130969016, 2130969026,
                                  2130969152, 2130969206, 2130969208, 2130969210, 2130969211, 2130969212, 2130969213, 2130969218, 2130969219,
                                  2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969229, 2130969231, 2130969233,
                                  2130969234, 2130969421, 2130969606, 2130969614, 2130969684, 2130969685, 2130969686, 2130969687, 2130969855
                               };
        STYLEABLE_X5 = new int[]{ 2130968821, 2130969731 };
        // 19 entries. 2130969653 to 2130969657 form a consecutive block at indices 11 to 15.
        STYLEABLE_Y5 = new int[]{ 2130968644, 2130969002, 2130969003, 2130969004, 2130969326, 2130969410, 2130969418, 2130969482, 2130969491,
                                  2130969504, 2130969583, 2130969653, 2130969654, 2130969655, 2130969656, 2130969657, 2130969856, 2130969857,
                                  2130969858
                               };
        STYLEABLE_Z5 = new int[]{ 16843126, 16843465, 2130969505 };
        STYLEABLE_a6 = new int[]{ 2130969669 };
        STYLEABLE_b6 = new int[]{ 16842972, 16843551, 2130969293, 2130969477, 2130969906 };
        STYLEABLE_c6 = new int[]{ 2130969391 };
        STYLEABLE_e6 = new int[]{ 2130969428, 2130969897 };
        STYLEABLE_f6 = new int[]{ 2130969507, 2130969514 };
        STYLEABLE_g6 = new int[]{ 16842948, 16842987, 16842993, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969253,
                                  2130969581, 2130969643, 2130969659
                                };
        STYLEABLE_i6 = new int[]{ 2130969200 };
        STYLEABLE_j6 = new int[]{ 2130968693 };
        STYLEABLE_l6 = new int[]{ 16842804, 16843087, 16843088, 2130968663, 2130968981, 2130968984, 2130969026, 2130969139, 2130969160,
                                  2130969487, 2130969681, 2130969682, 2130969829
                               };
        // 29 entries, at indices 0 to 28; the first seven are smaller values. The last entry is
        // 2130969907.
        STYLEABLE_m6 = new int[]{ 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
                                  2130968646, 2130968653, 2130968663, 2130968826, 2130968908, 2130968983, 2130969147, 2130969152, 2130969160,
                                  2130969180, 2130969250, 2130969562, 2130969563, 2130969594, 2130969595, 2130969596, 2130969688, 2130969697,
                                  2130969894, 2130969907
                               };
        STYLEABLE_n6 = new int[]{ 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951 };
        // Eleven entries. Indices 0 to 6 hold the consecutive values 2130968925 to 2130968931.
        // STYLEABLE_N0 lacks 2130968927 and 2130968930, so 2130968928 is at index 3 here but at
        // index 10 in STYLEABLE_N0.
        STYLEABLE_y6 = new int[]{ 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130969606, 2130969614, 2130969681, 2130969682
                                };
        STYLEABLE_I6 = new int[]{ 16843039, 16843040, 16843840, 2130968663, 2130968688, 2130968940, 2130969606, 2130969614 };
        // 30 entries, at indices 0 to 29, the first five being smaller values. It ends with
        // 2130969867 to 2130969869.
        STYLEABLE_O6 = new int[]{  16842766, 16842788, 16843078, 16843486, 16843487, 2130969150, 2130969151, 2130969239, 2130969240,
                                   2130969429, 2130969803, 2130969804, 2130969805, 2130969810, 2130969811, 2130969812, 2130969816, 2130969817,
                                   2130969818, 2130969819, 2130969820, 2130969824, 2130969825, 2130969826, 2130969860, 2130969861, 2130969862,
                                   2130969867, 2130969868, 2130969869
                                };
        STYLEABLE_P6 = new int[]{ 2130969640, 2130969641, 2130969642 };
        STYLEABLE_Q6 = new int[]{ 16843039, 2130968613, 2130968634, 2130968660, 2130968663, 2130968664, 2130969026, 2130969411, 2130969606,
                                  2130969614
                                };
        STYLEABLE_b7 = new int[]{ 16842930, 16843126, 16843131, 16843362, 2130969548 };
        STYLEABLE_c7 = new int[]{ 16842960, 2130968916 };
        STYLEABLE_d7 = new int[]{ 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        STYLEABLE_e7 = new int[]{ 16843161 };
        STYLEABLE_f7 = new int[]{ 2130968985 };
        STYLEABLE_g7 = new int[]{ 16843044, 16843045, 16843074, 2130969626, 2130969652, 2130969698, 2130969699, 2130969701, 2130969813,
                                  2130969814, 2130969815, 2130969859, 2130969871, 2130969872
                                };
        STYLEABLE_h7 = new int[]{ 2130969895 };
        STYLEABLE_j7 = new int[]{ 16842754, 16842994, 16843087 };
        // 27 entries. Index i holds 2130969702 + i only for i from 0 to 21. 2130969724 and
        // 2130969727 are absent, so index 22 holds 2130969725 and index 26 holds 2130969730.
        STYLEABLE_n7 = new int[]{ 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710, 2130969711,
                                  2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721,
                                  2130969722, 2130969723, 2130969725, 2130969726, 2130969728, 2130969729, 2130969730
                                };
        // 16 entries: twelve smaller values first, then four larger ones at indices 12 to 15.
        // Those four also appear in STYLEABLE_D.
        STYLEABLE_P7 = new int[]{ 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
                                  16843692, 16844165, 2130969127, 2130969136, 2130969736, 2130969791
                                };
        STYLEABLE_d8 = new int[]{ 2130969786 };
        // 74 entries, at indices 0 to 73. The largest index value in this class, 0x49 (73), lands
        // exactly on its last entry, 2130969696, and one more would throw.
        STYLEABLE_f8 = new int[]{  16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968709, 2130968710,
                                   2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719,
                                   2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968960, 2130968961, 2130969032,
                                   2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969046, 2130969047,
                                   2130969048, 2130969049, 2130969050, 2130969051, 2130969053, 2130969054, 2130969058, 2130969154, 2130969155,
                                   2130969156, 2130969157, 2130969163, 2130969164, 2130969165, 2130969166, 2130969519, 2130969520, 2130969521,
                                   2130969522, 2130969523, 2130969536, 2130969537, 2130969538, 2130969551, 2130969552, 2130969553, 2130969606,
                                   2130969614, 2130969662, 2130969663, 2130969664, 2130969665, 2130969666, 2130969667, 2130969668, 2130969694,
                                   2130969695, 2130969696
                                };
        STYLEABLE_A9 = new int[]{ 16842804, 2130969040, 2130969041 };
        // 30 entries, at indices 0 to 29. Several values, including 2130968919 to 2130968924, also
        // occur in STYLEABLE_a at different positions.
        STYLEABLE_E9 = new int[]{16842927, 16843072, 2130968727, 2130968834, 2130968835, 2130968919, 2130968920, 2130968921, 2130968922,
                                 2130968923, 2130968924, 2130969346, 2130969348, 2130969412, 2130969421, 2130969485, 2130969486, 2130969548,
                                 2130969689, 2130969691, 2130969692, 2130969830, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838,
                                 2130969839, 2130969841, 2130969842
                                };
        STYLEABLE_F9 = new int[]{ 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968663, 2130969623 };
        // Twelve entries: 16843552 to 16843560 at indices 0 to 8, then 16843770, 16843840 and
        // 2130969873. Compared with STYLEABLE_X2, it starts one value later, so its index i
        // matches that array's index i + 1 for i below 9.
        STYLEABLE_G9 = new int[]{ 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                                  16843840, 2130969873 };
        // Eleven entries, so indices 0 to 10 are valid. Only the first, 16842960, is a smaller
        // value.
        STYLEABLE_H9 = new int[]{ 16842960, 2130968652, 2130968912, 2130968913, 2130969021, 2130969252, 2130969474, 2130969524, 2130969660,
                                  2130969874, 2130969876
                                };
        STYLEABLE_I9 = new int[]{ 2130968916, 2130969575, 2130969576, 2130969577, 2130969578 };
        STYLEABLE_J9 = new int[]{ 16842752, 16842970, 2130969509, 2130969512, 2130969801 };
        STYLEABLE_K9 = new int[]{ 16842964, 2130968663, 2130968664 };
        // A single entry, 16842948. That same value opens STYLEABLE_d2, STYLEABLE_e2,
        // STYLEABLE_g2, STYLEABLE_c3 and STYLEABLE_g6.
        STYLEABLE_L9 = new int[]{ 16842948 };
        // This is the last assignment in the static block; once it completes, class initialization
        // is finished and every field is set. If any allocation in the block threw, such as an
        // OutOfMemoryError, initialization would fail, and later accesses to the class would throw
        // NoClassDefFoundError.
        STYLEABLE_M9 = new int[]{ 16842960, 16842994, 16842995 };
    }
}
