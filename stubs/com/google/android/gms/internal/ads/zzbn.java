/*
 * Stand-in for the outside class zzbn, which cannot be had here: a plain holder of the long words
 * that the permutations in package unnamed read and write, and nothing else.
 */
package com.google.android.gms.internal.ads;

public class zzbn {
    public long a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    public long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z;
    public long aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am;
    public long an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    public long aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM;
    public long aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ;
    public long ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm;
    public long bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz;
    public long bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    public long bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ;
    public long ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck, cl, cm;
    public long cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz;
    public long cA, cB, cC, cD, cE, cF, cG;
}
