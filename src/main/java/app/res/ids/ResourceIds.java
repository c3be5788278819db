/*
 * Holds a fixed table of small int values and int arrays that other code reads by field name; the
 * class has no methods and no instance state. Every field is a blank final that the single static
 * block assigns exactly once, when the class is first initialized. No assignment reads another
 * field, so the order of the block carries no meaning. The int fields range from 0 to 88 and read
 * as positions into the arrays. Each array lists its values in strictly ascending order with no
 * repeats, and array lengths run from 1 to 121 entries, so a position is only usable against an
 * array longer than it.
 */
package app.res.ids;

// Styleable attribute id arrays and the index of each attribute within them.
public final class ResourceIds
{
    /**
     * Declared without an initializer, so the static block must assign it exactly once; dropping
     * that assignment or adding a second one stops compilation. Because the value is not given at
     * the declaration, this is not a constant expression, so it cannot serve as a case label in a
     * switch. Reading it from elsewhere first runs the static block if the class is not yet
     * initialized.
     */
    public static final int A ;
    public static final int A0 ;
    public static final int A1 ;
    public static final int A2 ;
    public static final int A3 ;
    public static final int A4 ;
    public static final int B ;
    public static final int B0 ;
    public static final int B1 ;
    public static final int B2 ;
    public static final int B3 ;
    public static final int B4 ;
    public static final int C ;
    public static final int C0 ;
    public static final int C1 ;
    public static final int C2 ;
    public static final int C3 ;
    public static final int C4 ;
    public static final int C6 ;
    public static final int D ;
    public static final int D0 ;
    public static final int D1 ;
    public static final int D2 ;
    public static final int D3 ;
    public static final int D4 ;
    public static final int D5 ;
    public static final int E ;
    public static final int E0 ;
    public static final int E1 ;
    public static final int E4 ;
    public static final int E5 ;
    public static final int F ;
    public static final int F0 ;
    public static final int F1 ;
    public static final int F3 ;
    public static final int F4 ;
    public static final int F5 ;
    public static final int G ;
    public static final int G0 ;
    public static final int G1 ;
    public static final int G3 ;
    public static final int G4 ;
    public static final int G5 ;
    public static final int H ;
    public static final int H0 ;
    public static final int H1 ;
    public static final int H3 ;
    public static final int H4 ;
    public static final int H5 ;
    public static final int H6 ;
    public static final int I ;
    public static final int I0 ;
    public static final int I1 ;
    public static final int I3 ;
    public static final int I4 ;
    public static final int I5 ;
    public static final int I6 ;
    public static final int J ;
    public static final int J0 ;
    public static final int J1 ;
    public static final int J3 ;
    public static final int J4 ;
    public static final int J6 ;
    public static final int K ;
    public static final int K0 ;
    public static final int K1 ;
    public static final int K2 ;
    public static final int K3 ;
    public static final int K4 ;
    public static final int K5 ;
    public static final int K6 ;
    public static final int L ;
    public static final int L0 ;
    public static final int L1 ;
    public static final int L2 ;
    public static final int L3 ;
    public static final int L4 ;
    public static final int L5 ;
    public static final int L6 ;
    public static final int M ;
    public static final int M0 ;
    public static final int M1 ;
    public static final int M2 ;
    public static final int M3 ;
    public static final int M4 ;
    public static final int M5 ;
    public static final int M6 ;
    public static final int N ;
    public static final int N0 ;
    public static final int N1 ;
    public static final int N2 ;
    public static final int N3 ;
    public static final int N4 ;
    public static final int N5 ;
    public static final int N6 ;
    public static final int O ;
    public static final int O0 ;
    public static final int O1 ;
    public static final int O2 ;
    public static final int O3 ;
    public static final int O4 ;
    public static final int O5 ;
    public static final int O6 ;
    public static final int P ;
    public static final int P0 ;
    public static final int P1 ;
    public static final int P2 ;
    public static final int P3 ;
    public static final int P4 ;
    public static final int P6 ;
    public static final int Q ;
    public static final int Q0 ;
    public static final int Q1 ;
    public static final int Q2 ;
    public static final int Q3 ;
    public static final int Q4 ;
    public static final int Q5 ;
    public static final int Q6 ;
    public static final int R ;
    public static final int R0 ;
    public static final int R1 ;
    public static final int R4 ;
    public static final int R5 ;
    public static final int R6 ;
    public static final int S ;
    public static final int S0 ;
    public static final int S1 ;
    public static final int S2 ;
    public static final int S3 ;
    public static final int S4 ;
    public static final int T ;
    public static final int T0 ;
    public static final int T1 ;
    public static final int T2 ;
    public static final int T3 ;
    public static final int T4 ;
    public static final int T5 ;
    public static final int T6 ;
    public static final int U ;
    public static final int U1 ;
    public static final int U2 ;
    public static final int U3 ;
    public static final int U4 ;
    public static final int U5 ;
    public static final int U6 ;
    public static final int V ;
    public static final int V0 ;
    public static final int V1 ;
    public static final int V2 ;
    public static final int V3 ;
    public static final int V4 ;
    public static final int V5 ;
    public static final int V6 ;
    public static final int W ;
    public static final int W0 ;
    public static final int W1 ;
    public static final int W2 ;
    public static final int W3 ;
    public static final int W4 ;
    public static final int W5 ;
    public static final int W6 ;
    public static final int X ;
    public static final int X0 ;
    public static final int X1 ;
    public static final int X2 ;
    public static final int X3 ;
    public static final int X4 ;
    public static final int X5 ;
    public static final int X6 ;
    public static final int Y ;
    public static final int Y0 ;
    public static final int Y1 ;
    public static final int Y2 ;
    public static final int Y3 ;
    public static final int Y4 ;
    public static final int Y5 ;
    public static final int Z ;
    public static final int Z0 ;
    public static final int Z1 ;
    public static final int Z2 ;
    public static final int Z3 ;
    public static final int Z4 ;
    public static final int Z6 ;
    /**
     * a0 through z0 hold the consecutive values 42 to 67, and A0 through T0 carry on from 68 to
     * 88, except that Q0 is 84 and R0 is 86, so no field here holds 85. Nothing recomputes these
     * from their neighbours, so editing one value leaves every other one as written.
     */
    public static final int a0 ;
    /**
     * a1 is 5 and b1 is 6, then c1 is 8, so no 1-suffixed field holds 7. From d1 at 9 the run
     * climbs by one per letter to z1 at 31, and A1 through Z1 continue from 32 to 57.
     */
    public static final int a1 ;
    public static final int a2 ;
    public static final int a3 ;
    public static final int a4 ;
    public static final int a5 ;
    public static final int a6 ;
    public static final int a7 ;
    public static final int b0 ;
    public static final int b1 ;
    public static final int b2 ;
    public static final int b3 ;
    public static final int b4 ;
    public static final int b5 ;
    public static final int b7 ;
    public static final int c0 ;
    public static final int c1 ;
    public static final int c2 ;
    public static final int c3 ;
    public static final int c4 ;
    public static final int c5 ;
    public static final int c6 ;
    public static final int c7 ;
    public static final int d0 ;
    public static final int d1 ;
    public static final int d3 ;
    public static final int d4 ;
    public static final int d5 ;
    public static final int d6 ;
    public static final int d7 ;
    public static final int e0 ;
    public static final int e1 ;
    public static final int e2 ;
    public static final int e3 ;
    public static final int e4 ;
    public static final int e5 ;
    public static final int f0 ;
    public static final int f1 ;
    public static final int f2 ;
    public static final int f3 ;
    public static final int f4 ;
    public static final int f5 ;
    public static final int f6 ;
    public static final int g0 ;
    public static final int g1 ;
    public static final int g3 ;
    public static final int g4 ;
    public static final int g5 ;
    public static final int g6 ;
    public static final int h0 ;
    public static final int h1 ;
    public static final int h2 ;
    public static final int h3 ;
    public static final int h4 ;
    public static final int h5 ;
    public static final int h6 ;
    public static final int i0 ;
    public static final int i1 ;
    public static final int i2 ;
    public static final int i3 ;
    public static final int i4 ;
    public static final int i5 ;
    public static final int i6 ;
    public static final int j0 ;
    public static final int j1 ;
    public static final int j2 ;
    public static final int j4 ;
    public static final int j5 ;
    public static final int j6 ;
    public static final int k0 ;
    public static final int k1 ;
    public static final int k2 ;
    public static final int k3 ;
    public static final int k4 ;
    public static final int k5 ;
    public static final int k6 ;
    public static final int l0 ;
    public static final int l1 ;
    public static final int l2 ;
    public static final int l3 ;
    public static final int l5 ;
    public static final int l6 ;
    public static final int m0 ;
    public static final int m1 ;
    public static final int m2 ;
    public static final int m3 ;
    public static final int m4 ;
    public static final int m5 ;
    public static final int n0 ;
    public static final int n1 ;
    public static final int n2 ;
    public static final int n3 ;
    public static final int n4 ;
    public static final int n5 ;
    public static final int o0 ;
    public static final int o1 ;
    public static final int o2 ;
    public static final int o3 ;
    public static final int o4 ;
    public static final int o5 ;
    public static final int p0 ;
    public static final int p1 ;
    public static final int p2 ;
    public static final int p3 ;
    public static final int p4 ;
    public static final int p5 ;
    public static final int p6 ;
    public static final int q0 ;
    public static final int q1 ;
    public static final int q2 ;
    public static final int q3 ;
    public static final int q4 ;
    public static final int q5 ;
    public static final int q6 ;
    public static final int r0 ;
    public static final int r1 ;
    public static final int r2 ;
    public static final int r3 ;
    public static final int r4 ;
    public static final int r5 ;
    public static final int r6 ;
    /**
     * s through z hold 0 to 7 and A continues at 8. The run then jumps to B at 15, climbs by one
     * to U at 34, and jumps again to V at 37 before ending at Z with 41.
     */
    public static final int s ;
    public static final int s0 ;
    public static final int s1 ;
    public static final int s2 ;
    public static final int s3 ;
    public static final int s4 ;
    public static final int s5 ;
    public static final int t ;
    public static final int t0 ;
    public static final int t1 ;
    public static final int t3 ;
    public static final int t5 ;
    public static final int u ;
    public static final int u0 ;
    public static final int u1 ;
    public static final int u3 ;
    public static final int u4 ;
    public static final int u5 ;
    public static final int v ;
    public static final int v0 ;
    public static final int v1 ;
    public static final int v3 ;
    public static final int v4 ;
    public static final int v5 ;
    public static final int w ;
    public static final int w0 ;
    public static final int w1 ;
    public static final int w2 ;
    public static final int w3 ;
    public static final int w4 ;
    public static final int x ;
    public static final int x0 ;
    public static final int x1 ;
    public static final int x2 ;
    public static final int x3 ;
    public static final int x4 ;
    public static final int x6 ;
    public static final int y ;
    public static final int y0 ;
    public static final int y1 ;
    public static final int y2 ;
    public static final int y3 ;
    public static final int y4 ;
    public static final int y6 ;
    public static final int z ;
    public static final int z0 ;
    public static final int z1 ;
    public static final int z2 ;
    public static final int z3 ;
    public static final int z4 ;
    /**
     * final fixes only which array each field refers to, not its elements. Every reader therefore
     * shares the same single array object per field, and any element a reader changes is seen by
     * all the others.
     */
    public static final int[] a ;
    public static final int[] b ;
    public static final int[] c ;
    public static final int[] d ;
    public static final int[] e ;
    public static final int[] f ;
    public static final int[] g ;
    public static final int[] h ;
    public static final int[] i ;
    public static final int[] j ;
    public static final int[] k ;
    public static final int[] l ;
    public static final int[] m ;
    public static final int[] n ;
    public static final int[] o ;
    public static final int[] p ;
    public static final int[] q ;
    public static final int[] r ;
    public static final int[] U0 ;
    public static final int[] d2 ;
    public static final int[] g2 ;
    public static final int[] t2 ;
    public static final int[] u2 ;
    public static final int[] v2 ;
    public static final int[] E2 ;
    public static final int[] F2 ;
    public static final int[] G2 ;
    public static final int[] H2 ;
    public static final int[] I2 ;
    public static final int[] J2 ;
    public static final int[] R2 ;
    public static final int[] j3 ;
    public static final int[] E3 ;
    public static final int[] R3 ;
    public static final int[] l4 ;
    public static final int[] t4 ;
    public static final int[] w5 ;
    public static final int[] x5 ;
    public static final int[] y5 ;
    public static final int[] z5 ;
    public static final int[] A5 ;
    public static final int[] B5 ;
    public static final int[] C5 ;
    public static final int[] J5 ;
    public static final int[] P5 ;
    public static final int[] S5 ;
    public static final int[] Z5 ;
    public static final int[] b6 ;
    public static final int[] e6 ;
    public static final int[] m6 ;
    public static final int[] n6 ;
    public static final int[] o6 ;
    public static final int[] s6 ;
    public static final int[] t6 ;
    public static final int[] u6 ;
    public static final int[] v6 ;
    public static final int[] w6 ;
    public static final int[] z6 ;
    public static final int[] A6 ;
    public static final int[] B6 ;
    public static final int[] D6 ;
    public static final int[] E6 ;
    public static final int[] F6 ;
    public static final int[] G6 ;
    public static final int[] S6 ;
    public static final int[] Y6 ;
    public static final int[] e7 ;
    public static final int[] f7 ;
    public static final int[] g7 ;
    
    static {
        // Each statement stores either a literal or a newly created array. The block runs once per
        // class initialization, and no statement reads another field, so reordering the statements
        // leaves every field with the same value.
        A = 8;
        A0 = 68;
        A1 = 32;
        A2 = 4;
        A3 = 16;
        A4 = 8;
        B = 15;
        B0 = 69;
        B1 = 33;
        B2 = 5;
        B3 = 17;
        B4 = 9;
        C = 16;
        C0 = 70;
        C1 = 34;
        C2 = 6;
        C3 = 18;
        C4 = 10;
        // Zero is the first position, so C6 and the many other fields set to 0, such as D5, S2, S3
        // and s, all name the leading entry. Every array here has at least one entry, so position
        // 0 exists in each of them.
        C6 = 0;
        D = 17;
        D0 = 71;
        D1 = 35;
        D2 = 7;
        D3 = 19;
        D4 = 11;
        D5 = 0;
        E = 18;
        E0 = 72;
        E1 = 36;
        E4 = 12;
        E5 = 1;
        F = 19;
        F0 = 73;
        F1 = 37;
        F3 = 0;
        F4 = 13;
        F5 = 2;
        G = 20;
        G0 = 74;
        G1 = 38;
        G3 = 1;
        G4 = 14;
        G5 = 3;
        H = 21;
        H0 = 75;
        H1 = 39;
        H3 = 2;
        H4 = 15;
        H5 = 4;
        H6 = 0;
        I = 22;
        I0 = 76;
        I1 = 40;
        I3 = 3;
        I4 = 16;
        I5 = 5;
        I6 = 4;
        J = 23;
        J0 = 77;
        J1 = 41;
        J3 = 4;
        J4 = 17;
        J6 = 5;
        K = 24;
        K0 = 78;
        K1 = 42;
        K2 = 0;
        K3 = 5;
        K4 = 18;
        K5 = 0;
        K6 = 6;
        L = 25;
        L0 = 79;
        L1 = 43;
        L2 = 2;
        L3 = 6;
        L4 = 19;
        L5 = 1;
        L6 = 7;
        M = 26;
        M0 = 80;
        M1 = 44;
        M2 = 3;
        M3 = 7;
        // M4 jumps to 23 from L4's 19, and no 4-suffixed field holds 20, 21 or 22. The lowercase
        // a4 through k4 repeat the values 8 to 18 of A4 through K4. These are separate fields, so
        // the repeats do not tie them together.
        M4 = 23;
        M5 = 2;
        M6 = 8;
        N = 27;
        N0 = 81;
        N1 = 45;
        N2 = 4;
        N3 = 8;
        N4 = 24;
        N5 = 3;
        N6 = 9;
        O = 28;
        O0 = 82;
        O1 = 46;
        O2 = 5;
        O3 = 9;
        O4 = 25;
        O5 = 4;
        O6 = 10;
        P = 29;
        P0 = 83;
        P1 = 47;
        P2 = 6;
        P3 = 10;
        P4 = 26;
        P6 = 11;
        Q = 30;
        Q0 = 84;
        Q1 = 48;
        Q2 = 7;
        Q3 = 11;
        Q4 = 27;
        Q5 = 0;
        Q6 = 12;
        R = 31;
        R0 = 86;
        R1 = 49;
        R4 = 28;
        R5 = 1;
        R6 = 13;
        S = 32;
        S0 = 87;
        S1 = 50;
        S2 = 0;
        S3 = 0;
        S4 = 29;
        T = 33;
        T0 = 88;
        T1 = 51;
        T2 = 1;
        T3 = 1;
        T4 = 30;
        T5 = 0;
        T6 = 1;
        U = 34;
        U1 = 52;
        U2 = 2;
        U3 = 2;
        U4 = 31;
        U5 = 1;
        U6 = 2;
        V = 37;
        V0 = 0;
        V1 = 53;
        V2 = 3;
        V3 = 3;
        V4 = 32;
        V5 = 2;
        V6 = 3;
        W = 38;
        W0 = 1;
        W1 = 54;
        W2 = 4;
        W3 = 4;
        W4 = 33;
        W5 = 3;
        W6 = 4;
        X = 39;
        X0 = 2;
        X1 = 55;
        X2 = 5;
        X3 = 5;
        X4 = 34;
        X5 = 4;
        X6 = 5;
        Y = 40;
        Y0 = 3;
        Y1 = 56;
        Y2 = 6;
        Y3 = 6;
        Y4 = 35;
        Y5 = 5;
        Z = 41;
        Z0 = 4;
        Z1 = 57;
        Z2 = 7;
        Z3 = 7;
        Z4 = 36;
        Z6 = 0;
        a0 = 42;
        a1 = 5;
        a2 = 58;
        a3 = 8;
        a4 = 8;
        a5 = 37;
        a6 = 0;
        a7 = 1;
        b0 = 43;
        b1 = 6;
        b2 = 59;
        b3 = 9;
        b4 = 9;
        b5 = 38;
        b7 = 2;
        c0 = 44;
        c1 = 8;
        c2 = 60;
        c3 = 10;
        c4 = 10;
        c5 = 39;
        c6 = 0;
        c7 = 3;
        d0 = 45;
        d1 = 9;
        d3 = 11;
        d4 = 11;
        d5 = 40;
        d6 = 1;
        d7 = 4;
        e0 = 46;
        e1 = 10;
        e2 = 0;
        e3 = 12;
        e4 = 12;
        e5 = 44;
        f0 = 47;
        f1 = 11;
        f2 = 1;
        f3 = 13;
        f4 = 13;
        f5 = 45;
        f6 = 0;
        g0 = 48;
        g1 = 12;
        g3 = 14;
        g4 = 14;
        g5 = 46;
        g6 = 1;
        h0 = 49;
        h1 = 13;
        // h2, h3 and h4 all hold 15, just as i2, i3 and i4 all hold 16. Equal values in different
        // fields are independent: changing one of them leaves the others as they are.
        h2 = 15;
        h3 = 15;
        h4 = 15;
        h5 = 47;
        h6 = 2;
        i0 = 50;
        i1 = 14;
        i2 = 16;
        i3 = 16;
        i4 = 16;
        i5 = 48;
        i6 = 3;
        j0 = 51;
        j1 = 15;
        j2 = 17;
        j4 = 17;
        j5 = 49;
        j6 = 4;
        k0 = 52;
        k1 = 16;
        k2 = 18;
        k3 = 0;
        k4 = 18;
        k5 = 50;
        k6 = 5;
        l0 = 53;
        l1 = 17;
        l2 = 19;
        l3 = 1;
        l5 = 51;
        l6 = 6;
        m0 = 54;
        m1 = 18;
        m2 = 20;
        m3 = 2;
        m4 = 0;
        m5 = 52;
        n0 = 55;
        n1 = 19;
        n2 = 21;
        n3 = 3;
        n4 = 1;
        n5 = 53;
        o0 = 56;
        o1 = 20;
        o2 = 22;
        o3 = 4;
        o4 = 2;
        o5 = 54;
        p0 = 57;
        p1 = 21;
        p2 = 23;
        p3 = 5;
        p4 = 3;
        p5 = 55;
        p6 = 0;
        q0 = 58;
        q1 = 22;
        q2 = 24;
        q3 = 6;
        q4 = 4;
        q5 = 56;
        q6 = 1;
        r0 = 59;
        r1 = 23;
        r2 = 27;
        r3 = 7;
        r4 = 5;
        r5 = 57;
        r6 = 2;
        s = 0;
        s0 = 60;
        s1 = 24;
        s2 = 28;
        s3 = 8;
        s4 = 6;
        s5 = 58;
        t = 1;
        t0 = 61;
        t1 = 25;
        t3 = 9;
        t5 = 59;
        u = 2;
        u0 = 62;
        u1 = 26;
        u3 = 10;
        u4 = 0;
        u5 = 60;
        v = 3;
        v0 = 63;
        v1 = 27;
        v3 = 11;
        v4 = 1;
        v5 = 65;
        w = 4;
        w0 = 64;
        w1 = 28;
        w2 = 0;
        w3 = 12;
        w4 = 2;
        x = 5;
        x0 = 65;
        x1 = 29;
        x2 = 1;
        x3 = 13;
        x4 = 3;
        x6 = 0;
        y = 6;
        y0 = 66;
        y1 = 30;
        y2 = 2;
        y3 = 14;
        y4 = 6;
        y6 = 1;
        z = 7;
        z0 = 67;
        z1 = 31;
        z2 = 3;
        z3 = 15;
        z4 = 7;
        // 29 entries, at positions 0 to 28, all of them above two billion and in ascending order.
        // A position used with this array must be at most 28.
        a = new int[] { 2130903096, 2130903098, 2130903099, 2130903230, 2130903231, 2130903232, 2130903233, 2130903234,
                2130903235, 2130903259, 2130903268, 2130903269, 2130903284, 2130903328, 2130903333, 2130903338,
                2130903339, 2130903341, 2130903351, 2130903373, 2130903468, 2130903496, 2130903547, 2130903552,
                2130903553, 2130903619, 2130903622, 2130903692, 2130903702 };
        // A single entry, so position 0 is the only one that exists. c, o, Z5, n6, A6 and B6 are
        // also one entry long.
        b = new int[] { 16842931 };
        c = new int[] { 16843071 };
        // Six entries; like e, C5 and P5, it holds only values above two billion, whereas b, c and
        // h hold only smaller ones.
        d = new int[] { 2130903096, 2130903098, 2130903205, 2130903328, 2130903622, 2130903702 };
        e = new int[] { 2130903290, 2130903352 };
        // Eight entries: one smaller value at position 0, then seven larger ones at positions 1 to
        // 7. The same split, with smaller values always before larger ones, holds in every mixed
        // array here because each array ascends.
        f = new int[] { 16842994, 2130903147, 2130903148, 2130903459, 2130903460, 2130903493, 2130903593, 2130903594 };
        g = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        h = new int[] { 16842960, 16843161 };
        i = new int[] { 16843161, 16843849, 16843850, 16843851 };
        j = new int[] { 16843033, 2130903605, 2130903690, 2130903691 };
        k = new int[] { 16843074, 2130903687, 2130903688, 2130903689 };
        // Seven entries, all below two billion, at positions 0 to 6.
        l = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // 11 entries: the smaller value 16842804 sits at position 0, as it does in l, and the ten
        // larger ones fill positions 1 to 10.
        m = new int[] { 16842804, 2130903089, 2130903090, 2130903091, 2130903092, 2130903093, 2130903310, 2130903313,
                2130903382, 2130903455, 2130903655 };
        // The longest array, at 121 entries: two smaller values at positions 0 and 1, then 119
        // larger ones in ascending order. Its highest valid position is 120.
        n = new int[] { 16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
                2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
                2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
                2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
                2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903088, 2130903126, 2130903141,
                2130903142, 2130903143, 2130903144, 2130903145, 2130903149, 2130903150, 2130903162, 2130903167,
                2130903211, 2130903212, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218,
                2130903219, 2130903221, 2130903243, 2130903265, 2130903266, 2130903267, 2130903270, 2130903272,
                2130903278, 2130903279, 2130903281, 2130903282, 2130903283, 2130903338, 2130903350, 2130903457,
                2130903458, 2130903461, 2130903462, 2130903463, 2130903464, 2130903465, 2130903466, 2130903467,
                2130903510, 2130903511, 2130903512, 2130903546, 2130903548, 2130903557, 2130903558, 2130903559,
                2130903560, 2130903584, 2130903585, 2130903586, 2130903587, 2130903602, 2130903603, 2130903626,
                2130903666, 2130903667, 2130903668, 2130903669, 2130903671, 2130903672, 2130903673, 2130903674,
                2130903677, 2130903678, 2130903704, 2130903705, 2130903706, 2130903707, 2130903739, 2130903757,
                2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765,
                2130903766 };
        o = new int[] { 2130903078 };
        p = new int[] { 16843173, 16843551, 2130903079 };
        q = new int[] { 16843015, 2130903151, 2130903152 };
        // 89 entries, at positions 0 to 88. The first 29 are the smaller values, and the larger
        // ones begin at position 29 with 2130903082, so 2130903103 sits at position 30. The
        // largest int field value, 88, is therefore the last position that exists in this array.
        r = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903082, 2130903103, 2130903104, 2130903161, 2130903226, 2130903275, 2130903391, 2130903392,
                2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400,
                2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408,
                2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
                2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424,
                2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903433,
                2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903518,
                2130903543, 2130903551, 2130903716, 2130903717 };
        // 61 entries. Many of its values also occur in r, but at other positions: 2130903103 sits
        // at position 5 here and at position 30 in r. A position found for one array therefore
        // picks a different value when used against another.
        U0 = new int[] { 16842948, 16843039, 16843040, 16843071, 16843072, 2130903103, 2130903104, 2130903161, 2130903223,
                2130903226, 2130903384, 2130903391, 2130903392, 2130903393, 2130903394, 2130903395, 2130903396,
                2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402, 2130903403, 2130903404,
                2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412,
                2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903419, 2130903420,
                2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426, 2130903427, 2130903428,
                2130903429, 2130903430, 2130903431, 2130903433, 2130903434, 2130903435, 2130903436, 2130903437,
                2130903438, 2130903439, 2130903440, 2130903450 };
        // Two entries, both larger values, so only positions 0 and 1 exist.
        d2 = new int[] { 2130903228, 2130903285 };
        // Same 89 values as r, element for element, but built by its own array creation. The two
        // fields are distinct objects, == between them is false, and a write through one does not
        // show in the other.
        g2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130903082, 2130903103, 2130903104, 2130903161, 2130903226, 2130903275, 2130903391, 2130903392,
                2130903393, 2130903394, 2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400,
                2130903401, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408,
                2130903409, 2130903410, 2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416,
                2130903417, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424,
                2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903433,
                2130903434, 2130903435, 2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903518,
                2130903543, 2130903551, 2130903716, 2130903717 };
        // Two entries; t2, d2, P5, s6 and b6 each hold exactly two larger values.
        t2 = new int[] { 2130903380, 2130903613 };
        // Seven entries: 16842931, the single value held by b, at position 0, then six larger
        // ones.
        u2 = new int[] { 16842931, 2130903386, 2130903387, 2130903388, 2130903432, 2130903442, 2130903443 };
        v2 = new int[] { 2130903087, 2130903253, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903260 };
        E2 = new int[] { 2130903085, 2130903086, 2130903102, 2130903210, 2130903276, 2130903325, 2130903601, 2130903683 };
        F2 = new int[] { 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903319 };
        // Ten entries: five smaller values at positions 0 to 4 and five larger ones at 5 to 9.
        G2 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903312, 2130903320, 2130903321, 2130903322,
                2130903723 };
        // Twelve entries, all smaller values. It shares no value with H2's neighbour I2 except
        // through ordering, so positions here count only within this array.
        H2 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051 };
        I2 = new int[] { 16843173, 16844052 };
        J2 = new int[] { 2130903081, 2130903140, 2130903242, 2130903250, 2130903570, 2130903571, 2130903572, 2130903742 };
        // 17 entries. It begins with 16842972, then matches the first 16 values of R3 in order, so
        // each of those values sits one position later here than in R3.
        R2 = new int[] { 16842972, 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130903252, 2130903324, 2130903551, 2130903654, 2130903716, 2130903717 };
        // 20 entries. Its first 19 match R3 position by position, and it adds 2130903746 at the
        // end. Positions 0 to 18 therefore pick the same value in both arrays, and position 19
        // exists only here.
        j3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903252, 2130903324, 2130903551, 2130903654, 2130903716, 2130903717, 2130903743,
                2130903744, 2130903745, 2130903746 };
        // Twelve entries, all larger values. It repeats several values from R2 and j3, such as
        // 2130903252, which sits at position 0 here and at position 11 in R2.
        E3 = new int[] { 2130903252, 2130903275, 2130903324, 2130903379, 2130903518, 2130903520, 2130903521, 2130903522,
                2130903523, 2130903597, 2130903654, 2130903716 };
        // 19 entries: j3 without its last value. Position 19, valid for j3, is past the end here.
        R3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130903252, 2130903324, 2130903551, 2130903654, 2130903716, 2130903717, 2130903743,
                2130903744, 2130903745 };
        l4 = new int[] { 2130903324, 2130903499, 2130903501, 2130903502, 2130903654, 2130903721, 2130903722 };
        // 66 entries, all larger values. It shares a long ascending run with r and U0, but
        // 2130903103 sits at position 0 here, 30 in r and 5 in U0. After 2130903440 it continues
        // with 2130903441, while r continues with 2130903518 and U0 with 2130903450, so the arrays
        // diverge from that point on.
        t4 = new int[] { 2130903103, 2130903104, 2130903161, 2130903226, 2130903391, 2130903392, 2130903393, 2130903394,
                2130903395, 2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903401, 2130903402,
                2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409, 2130903410,
                2130903411, 2130903412, 2130903413, 2130903414, 2130903415, 2130903416, 2130903417, 2130903418,
                2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424, 2130903425, 2130903426,
                2130903427, 2130903428, 2130903429, 2130903430, 2130903431, 2130903433, 2130903434, 2130903435,
                2130903436, 2130903437, 2130903438, 2130903439, 2130903440, 2130903441, 2130903444, 2130903445,
                2130903446, 2130903447, 2130903448, 2130903449, 2130903453, 2130903475, 2130903479, 2130903483,
                2130903484, 2130903504 };
        // Nine entries: five smaller values at positions 0 to 4 and four larger ones at 5 to 8.
        w5 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130903269, 2130903271, 2130903481, 2130903589 };
        x5 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        y5 = new int[] { 16843436, 16843437 };
        z5 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        // 23 entries: 13 smaller values at positions 0 to 12, then 10 larger ones at positions 13
        // to 22.
        A5 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903080, 2130903229,
                2130903347, 2130903348, 2130903498, 2130903588, 2130903708 };
        // Nine entries: seven smaller values at positions 0 to 6 and two larger ones at 7 and 8.
        B5 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903549, 2130903617 };
        C5 = new int[] { 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490 };
        J5 = new int[] { 2130903082, 2130903275, 2130903518, 2130903716, 2130903717 };
        P5 = new int[] { 2130903500, 2130903503 };
        S5 = new int[] { 2130903083, 2130903251, 2130903384, 2130903491, 2130903551, 2130903591 };
        Z5 = new int[] { 2130903280 };
        b6 = new int[] { 2130903187, 2130903654 };
        e6 = new int[] { 2130903273, 2130903274, 2130903472, 2130903478, 2130903492, 2130903709, 2130903710 };
        // Three entries: two smaller values, then one larger value at position 2.
        m6 = new int[] { 16843126, 16843465, 2130903505 };
        n6 = new int[] { 2130903608 };
        o6 = new int[] { 2130903079, 2130903551, 2130903740 };
        s6 = new int[] { 2130903506, 2130903509 };
        // Eleven entries: two smaller values, then nine larger ones at positions 2 to 10.
        t6 = new int[] { 16842948, 16842993, 2130903305, 2130903306, 2130903307, 2130903308, 2130903309, 2130903385,
                2130903565, 2130903600, 2130903606 };
        // 17 entries: four smaller values at positions 0 to 3, then thirteen larger ones up to
        // position 16.
        u6 = new int[] { 16842970, 16843039, 16843296, 16843364, 2130903198, 2130903222, 2130903261, 2130903326,
                2130903349, 2130903383, 2130903555, 2130903556, 2130903582, 2130903583, 2130903618, 2130903623,
                2130903741 };
        v6 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130903547 };
        w6 = new int[] { 16842960, 2130903227 };
        // Holds the same six values as g in the same order, but as a separate array object, so the
        // two do not share writes.
        z6 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        A6 = new int[] { 16843161 };
        B6 = new int[] { 2130903262 };
        // 14 entries: three smaller values at positions 0 to 2, then eleven larger ones at 3 to
        // 13.
        D6 = new int[] { 16843044, 16843045, 16843074, 2130903592, 2130903604, 2130903624, 2130903625, 2130903627,
                2130903684, 2130903685, 2130903686, 2130903711, 2130903712, 2130903713 };
        // 13 entries: eleven smaller values at positions 0 to 10, then two larger ones at 11 and
        // 12.
        E6 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 2130903313, 2130903655 };
        // 29 entries, the same count as a: two smaller values at positions 0 and 1, then 27 larger
        // ones. It shares several values with a, but at other positions; 2130903230 sits at
        // position 5 here and at position 3 in a.
        F6 = new int[] { 16842927, 16843072, 2130903146, 2130903206, 2130903207, 2130903230, 2130903231, 2130903232,
                2130903233, 2130903234, 2130903235, 2130903468, 2130903469, 2130903474, 2130903494, 2130903495,
                2130903547, 2130903619, 2130903620, 2130903621, 2130903692, 2130903694, 2130903695, 2130903696,
                2130903697, 2130903698, 2130903699, 2130903700, 2130903701 };
        // 14 entries, all larger values, at positions 0 to 13.
        G6 = new int[] { 2130903284, 2130903543, 2130903544, 2130903545, 2130903567, 2130903568, 2130903569, 2130903577,
                2130903578, 2130903714, 2130903715, 2130903718, 2130903719, 2130903720 };
        // Six entries: one smaller value at position 0 and five larger ones. It shares 2130903280
        // with Z5, where that value is at position 0 rather than 3.
        S6 = new int[] { 16842960, 2130903224, 2130903225, 2130903280, 2130903365, 2130903607 };
        Y6 = new int[] { 2130903227, 2130903561, 2130903562, 2130903563, 2130903564 };
        e7 = new int[] { 16842752, 16842970, 2130903507, 2130903508, 2130903682 };
        f7 = new int[] { 16842964, 2130903100, 2130903101 };
        // Three entries, all smaller values. Like every array here, its entries strictly increase.
        // An entry inserted in the middle of any array shifts every later entry up by one
        // position, so an int field used for a later entry would need raising by hand to keep
        // pointing at the same value.
        g7 = new int[] { 16842960, 16842994, 16842995 };
    }
}
