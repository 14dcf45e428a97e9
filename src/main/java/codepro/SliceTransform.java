/*
 * Evaluates a fixed Boolean network over the integer fields of a CipherState object using only
 * XOR, AND, OR and AND-NOT. Each bit position of those fields is therefore computed on its own,
 * and one call runs the same network on every bit lane at once. SliceTransform keeps one
 * CipherState reference, and processBlock reads and overwrites its fields in one straight-line
 * sequence with no loops or branches. Many fields act first as inputs and then as scratch space,
 * so each step sees the value from the most recent earlier assignment and the statement order is
 * part of the result. Each call starts from whatever the fields already hold and resets nothing,
 * and because the byte arrays are never touched, null arrays do not cause an error.
 */
package codepro;

/**
 * Implements BlockTransform by mutating one CipherState in place and holds no other state, so two
 * SliceTransform objects built on the same CipherState act on the same words.
 */
final class SliceTransform implements BlockTransform {
    /**
     * Set once in the constructor and never reassigned; every read and write in processBlock goes
     * through this reference, so any other holder of the same object sees the changes.
     */
    private final CipherState state;

    /**
     * Stores the given state without copying or checking it; a null argument is accepted here and
     * only fails, with a NullPointerException, when processBlock first dereferences the field.
     */
    SliceTransform(CipherState state) {
        this.state = state;
    }

    // One pass of the bitsliced circuit over the shared state words; the block arguments are not read here.
    @Override
    public final void processBlock(byte[] in, byte[] out) {
        // s160 becomes s120 ^ s160 ^ s25 over two steps; with four-bit lanes s120 = 1100, s160 =
        // 1010 and s25 = 0110, this gives 0110 and then 0000. That value is used only by the XOR
        // into s148, before s160 is reassigned from s150 and s39 a few steps later.
        this.state.s160 = this.state.s120 ^ this.state.s160;
        this.state.s160 = this.state.s160 ^ this.state.s25;
        this.state.s148 = this.state.s160 ^ this.state.s148;
        // s121 becomes s150 ^ (s25 & s121) using the incoming s150; the step after next overwrites
        // s150 with s1 ^ s55, so these statements cannot be swapped without changing s121.
        this.state.s121 = (this.state.s25 & this.state.s121);
        this.state.s121 = this.state.s150 ^ this.state.s121;
        this.state.s150 = (this.state.s1 ^ this.state.s55);
        this.state.s160 = this.state.s150 ^ this.state.s39;
        // (s39 | s150) ^ s150 equals s39 & ~s150: bits in s150 cancel and bits only in s39
        // survive. Example: s39 = 1100 and s150 = 1010 give 1110 ^ 1010 = 0100, the same as 1100 &
        // 0101.
        this.state.s120 = this.state.s39 | this.state.s150;
        this.state.s120 = this.state.s150 ^ this.state.s120;
        this.state.s73 = this.state.s120 ^ this.state.s73;
        // s39 | s150 is recomputed because s120 was just overwritten by the XOR above; the OR is
        // masked by ~s63 and XORed with s155 before it is folded into s145.
        this.state.s120 = this.state.s39 | this.state.s150;
        this.state.s120 = (this.state.s120 & ~this.state.s63);
        this.state.s120 = this.state.s155 ^ this.state.s120;
        this.state.s145 = this.state.s120 ^ this.state.s145;
        // Builds a nested term from the inside out: s1 & ~s39, then ^ s55, | s63, ^ s138, | s47
        // and finally ^ s73, which reads the s73 updated a few steps earlier. The result stays in
        // s120 until it is XORed into s138 ahead of the s60 update.
        this.state.s120 = (this.state.s1 & ~this.state.s39);
        this.state.s120 = this.state.s55 ^ this.state.s120;
        this.state.s120 = this.state.s63 | this.state.s120;
        this.state.s120 = this.state.s138 ^ this.state.s120;
        this.state.s120 = this.state.s47 | this.state.s120;
        this.state.s120 = this.state.s73 ^ this.state.s120;
        // s73 is free for reuse once its last reader has run; here it becomes s121 ^ (s63 & ~(s147
        // ^ ((s1 ^ s17) & s25))), reading s147 before s147 is reassigned to s55 & s1.
        this.state.s73 = this.state.s1 ^ this.state.s17;
        this.state.s73 = (this.state.s73 & this.state.s25);
        this.state.s73 = this.state.s147 ^ this.state.s73;
        this.state.s73 = (this.state.s63 & ~this.state.s73);
        this.state.s73 = this.state.s121 ^ this.state.s73;
        // s99 and then s26 absorb the new term by XOR; after that, s99 and s73 are recycled to
        // hold s26 & ~s42 and s42 | s26, both taken from the just-updated s26.
        this.state.s99 = this.state.s73 ^ this.state.s99;
        this.state.s26 = this.state.s99 ^ this.state.s26;
        this.state.s99 = (this.state.s26 & ~this.state.s42);
        this.state.s73 = this.state.s42 | this.state.s26;
        // s147 now holds s55 & s1, a shared subterm for the next several steps and for the s91
        // construction; it keeps this value until the later s55 & ~s147, which therefore equals
        // s55 & ~s1.
        this.state.s147 = (this.state.s55 & this.state.s1);
        this.state.s138 = (this.state.s147 & this.state.s63);
        this.state.s138 = this.state.s141 ^ this.state.s138;
        this.state.s138 = (this.state.s138 & ~this.state.s47);
        // s135 is XORed with s147 and fed into s70 before s135 is overwritten with a different
        // expression, so the s70 update must stay ahead of that reassignment.
        this.state.s135 = this.state.s147 ^ this.state.s135;
        this.state.s70 = this.state.s135 ^ this.state.s70;
        this.state.s70 = this.state.s47 | this.state.s70;
        this.state.s135 = (this.state.s147 & ~this.state.s39);
        this.state.s135 = this.state.s150 ^ this.state.s135;
        this.state.s135 = this.state.s63 | this.state.s135;
        this.state.s135 = this.state.s160 ^ this.state.s135;
        // s85 = s72 ^ ((s135 ^ s85) | s31) is folded into s58; s85 and s72 are then reused for s42
        // & ~s58 and s26 & ~s58, which read the updated s58 and must come after it.
        this.state.s85 = this.state.s135 ^ this.state.s85;
        this.state.s85 = this.state.s85 | this.state.s31;
        this.state.s85 = this.state.s72 ^ this.state.s85;
        this.state.s58 = this.state.s85 ^ this.state.s58;
        this.state.s85 = (this.state.s42 & ~this.state.s58);
        this.state.s72 = (this.state.s26 & ~this.state.s58);
        // Reads s91 before the following steps replace it, giving s91 ^ (s39 | s147).
        this.state.s135 = this.state.s39 | this.state.s147;
        this.state.s135 = this.state.s91 ^ this.state.s135;
        // s147 ^ (s147 & ~s39) keeps only the bits of s147 that are also in s39, so s91 equals
        // s147 & s39. Example: s147 = 1100 and s39 = 1010 give 1100 ^ 0100 = 1000.
        this.state.s91 = (this.state.s147 & ~this.state.s39);
        this.state.s91 = this.state.s147 ^ this.state.s91;
        // Chains s150, s138 and finally s60, so that s60 ^= s120 ^ ((s89 ^ (s91 & ~s63) ^ s138) |
        // s31), where s138 still holds the masked value from above. The updated s60 drives the
        // whole block that follows.
        this.state.s150 = (this.state.s91 & ~this.state.s63);
        this.state.s150 = this.state.s89 ^ this.state.s150;
        this.state.s138 = this.state.s150 ^ this.state.s138;
        this.state.s138 = this.state.s138 | this.state.s31;
        this.state.s138 = this.state.s120 ^ this.state.s138;
        this.state.s60 = this.state.s138 ^ this.state.s60;
        // This block derives many small terms from s6, s60, s38 and s14; s138 first holds s6 & s60
        // and is later combined with s38 | s60.
        this.state.s138 = (this.state.s6 & this.state.s60);
        // s120 = s60 ^ (s6 & ~s60 & s14); the AND term shares no bits with s60, so the XOR acts
        // like an OR here. Example: s6 = 1111, s60 = 1100 and s14 = 1010 give 1100 ^ 0010 = 1110.
        this.state.s120 = (this.state.s6 & ~this.state.s60);
        this.state.s120 = (this.state.s120 & this.state.s14);
        this.state.s120 = this.state.s60 ^ this.state.s120;
        this.state.s111 = this.state.s60 ^ this.state.s111;
        // s89 and s150 both receive s6 & s60 & ~s38; s89 keeps that value while s150 becomes s60 ^
        // it, is XORed into s161, and is then reshaped with ~s14.
        this.state.s150 = (this.state.s60 & ~this.state.s38);
        this.state.s89 = (this.state.s6 & this.state.s150);
        this.state.s150 = (this.state.s6 & this.state.s150);
        this.state.s150 = this.state.s60 ^ this.state.s150;
        this.state.s161 = this.state.s150 ^ this.state.s161;
        this.state.s150 = (this.state.s150 & ~this.state.s14);
        this.state.s150 = this.state.s60 ^ this.state.s150;
        // s141 starts as s38 & ~s60, and (s6 & s141) ^ s141 equals s141 & ~s6, so s155 ends as s38
        // & ~s60 & ~s6 & ~s14. s141 is then rebuilt from the s111 that was XORed with s60 earlier,
        // which must happen before s111 is reassigned to s38 | s60.
        this.state.s141 = (this.state.s38 & ~this.state.s60);
        this.state.s155 = (this.state.s6 & this.state.s141);
        this.state.s155 = this.state.s141 ^ this.state.s155;
        this.state.s155 = (this.state.s155 & ~this.state.s14);
        this.state.s141 = (this.state.s6 & this.state.s141);
        this.state.s141 = (this.state.s14 & ~this.state.s141);
        this.state.s141 = this.state.s111 ^ this.state.s141;
        // s111 now means s38 | s60; s106 takes s6 & ~s111, and s138 (still s6 & s60) is XORed with
        // s111 and then replaced by s14 & ~ that value.
        this.state.s111 = this.state.s38 | this.state.s60;
        this.state.s106 = (this.state.s6 & ~this.state.s111);
        this.state.s138 = this.state.s111 ^ this.state.s138;
        this.state.s138 = (this.state.s14 & ~this.state.s138);
        // (s38 | s60) & ~s60 reduces to s38 & ~s60, so s132 ends as (s38 | s60) ^ (s6 & ~(s38 &
        // ~s60)).
        this.state.s132 = (this.state.s111 & ~this.state.s60);
        this.state.s132 = (this.state.s6 & ~this.state.s132);
        this.state.s132 = this.state.s111 ^ this.state.s132;
        // s111 is reassigned a third time, now to s38 & s60, and s108 = s60 & ~s111 then equals
        // s60 & ~s38; the s110, s66, s97 and s92 terms below build on these two values.
        this.state.s111 = (this.state.s38 & this.state.s60);
        this.state.s97 = this.state.s111 ^ this.state.s6;
        this.state.s97 = this.state.s14 | this.state.s97;
        this.state.s108 = (this.state.s60 & ~this.state.s111);
        this.state.s110 = (this.state.s6 & ~this.state.s108);
        this.state.s66 = (this.state.s110 & this.state.s14);
        this.state.s110 = this.state.s14 | this.state.s110;
        // Both s110 and s92 read s159 here, and both must run before s159 is replaced by s38 ^ s60
        // below.
        this.state.s110 = this.state.s159 ^ this.state.s110;
        this.state.s108 = (this.state.s6 & ~this.state.s108);
        this.state.s108 = this.state.s111 ^ this.state.s108;
        this.state.s97 = this.state.s108 ^ this.state.s97;
        this.state.s92 = this.state.s111 ^ this.state.s92;
        this.state.s92 = (this.state.s14 & this.state.s92);
        this.state.s92 = this.state.s159 ^ this.state.s92;
        // s159 becomes s38 ^ s60 for the s136 term, then s38 ^ s60 ^ s6, which is folded into s66.
        this.state.s159 = this.state.s38 ^ this.state.s60;
        this.state.s136 = (this.state.s6 & ~this.state.s159);
        this.state.s136 = this.state.s111 ^ this.state.s136;
        this.state.s138 = this.state.s136 ^ this.state.s138;
        this.state.s159 = this.state.s159 ^ this.state.s6;
        this.state.s66 = this.state.s159 ^ this.state.s66;
        // Folds s91 (now s147 & s39) into s157, ORs with s47, XORs with the s109 that has not yet
        // been written in this call, masks with ~s31 and XORs s145, then accumulates the result
        // into s10. s109 and s145 are both overwritten soon after, so this must run first.
        this.state.s157 = this.state.s91 ^ this.state.s157;
        this.state.s157 = this.state.s47 | this.state.s157;
        this.state.s157 = this.state.s109 ^ this.state.s157;
        this.state.s157 = (this.state.s157 & ~this.state.s31);
        this.state.s157 = this.state.s145 ^ this.state.s157;
        this.state.s10 = this.state.s157 ^ this.state.s10;
        // Because s147 holds s55 & s1, s55 & ~s147 equals s55 & ~s1; ORed with s39 and XORed with
        // s154, this becomes the new s147. Example: s55 = 1100 and s1 = 1010 give s147 = 1000, so
        // s55 & ~s147 = 0100.
        this.state.s147 = (this.state.s55 & ~this.state.s147);
        this.state.s147 = this.state.s39 | this.state.s147;
        this.state.s147 = this.state.s154 ^ this.state.s147;
        // s154 is read into s147 above and only then overwritten, here with s160 ^ (s63 & ~s147),
        // which is accumulated into s64.
        this.state.s154 = (this.state.s63 & ~this.state.s147);
        this.state.s154 = this.state.s160 ^ this.state.s154;
        this.state.s64 = this.state.s154 ^ this.state.s64;
        // The masked s147 is combined with s135 and s70, and the outcome is XORed into s8, which
        // then feeds the s8, s32 and s24 terms that follow.
        this.state.s147 = (this.state.s147 & ~this.state.s63);
        this.state.s147 = this.state.s135 ^ this.state.s147;
        this.state.s70 = this.state.s147 ^ this.state.s70;
        this.state.s70 = (this.state.s70 & ~this.state.s31);
        this.state.s70 = this.state.s64 ^ this.state.s70;
        this.state.s8 = this.state.s70 ^ this.state.s8;
        // Several fields get the same value: s64, s154 and s157 all hold s8 & s32; s147 and s135
        // both hold s8 & s32 & ~s24; and s70 and s145 both hold s8 & ~s32. They start equal but
        // are later changed in different ways, so each copy must be set before its own later
        // update.
        this.state.s70 = (this.state.s8 & ~this.state.s32);
        this.state.s64 = (this.state.s8 & this.state.s32);
        this.state.s147 = (this.state.s64 & ~this.state.s24);
        this.state.s135 = (this.state.s64 & ~this.state.s24);
        this.state.s154 = (this.state.s8 & this.state.s32);
        // s32 ^ (s8 & ~s32) sets every bit that is in s32 or s8, so s160 equals s8 | s32. Example:
        // s8 = 1100 and s32 = 1010 give 1010 ^ 0100 = 1110.
        this.state.s160 = (this.state.s8 & ~this.state.s32);
        this.state.s160 = this.state.s32 ^ this.state.s160;
        this.state.s157 = (this.state.s8 & this.state.s32);
        this.state.s145 = (this.state.s8 & ~this.state.s32);
        // s109 is reused for s9 & ~s1, which feeds s126 here and the s67 chain further on; the
        // s126 result flows through s151 into s30.
        this.state.s109 = (this.state.s9 & ~this.state.s1);
        this.state.s126 = this.state.s109 ^ this.state.s126;
        this.state.s126 = (this.state.s126 & ~this.state.s63);
        this.state.s126 = this.state.s121 ^ this.state.s126;
        this.state.s151 = this.state.s126 ^ this.state.s151;
        this.state.s30 = this.state.s151 ^ this.state.s30;
        // Each of s89, s132 and s155 is ORed with the new s30 and XORed with a term from the
        // s6/s60 block, and s143 absorbs s30 directly.
        this.state.s89 = this.state.s30 | this.state.s89;
        this.state.s89 = this.state.s120 ^ this.state.s89;
        this.state.s132 = this.state.s30 | this.state.s132;
        this.state.s132 = this.state.s108 ^ this.state.s132;
        this.state.s155 = this.state.s30 | this.state.s155;
        this.state.s155 = this.state.s97 ^ this.state.s155;
        this.state.s143 = this.state.s30 ^ this.state.s143;
        // (s0 | s30) & ~s30 reduces to s0 & ~s30: for s0 = 1100 and s30 = 1010 it gives 1110 &
        // 0101 = 0100. The same value is computed again later into s81.
        this.state.s97 = this.state.s0 | this.state.s30;
        this.state.s108 = (this.state.s97 & ~this.state.s30);
        this.state.s120 = (this.state.s54 & ~this.state.s108);
        this.state.s120 = this.state.s0 ^ this.state.s120;
        // s97 ^ (s54 & ~s97) gives s97 | s54, that is s0 | s30 | s54; s126 separately keeps only
        // s54 & ~s97 for its XOR with s81.
        this.state.s151 = (this.state.s54 & ~this.state.s97);
        this.state.s151 = this.state.s97 ^ this.state.s151;
        this.state.s126 = (this.state.s54 & ~this.state.s97);
        // s121 becomes s0 & s30, and s91, s159 and s136 are built from s54 & s121; s121 keeps this
        // value until it is ORed with s62 much later.
        this.state.s121 = (this.state.s0 & this.state.s30);
        this.state.s91 = (this.state.s54 & this.state.s121);
        this.state.s91 = this.state.s0 ^ this.state.s91;
        this.state.s159 = (this.state.s54 & this.state.s121);
        this.state.s136 = (this.state.s54 & this.state.s121);
        this.state.s136 = this.state.s30 ^ this.state.s136;
        // s81 = s0 & ~s30, and s119, s87, s96 and s163 each start from s54 & s81; s81 itself is
        // narrowed to s54 & s81 only after all of them have read the wider value.
        this.state.s81 = (this.state.s0 & ~this.state.s30);
        this.state.s126 = this.state.s81 ^ this.state.s126;
        this.state.s119 = (this.state.s54 & this.state.s81);
        this.state.s77 = this.state.s81 ^ this.state.s54;
        this.state.s87 = (this.state.s54 & this.state.s81);
        this.state.s87 = this.state.s30 ^ this.state.s87;
        this.state.s96 = (this.state.s54 & this.state.s81);
        this.state.s163 = (this.state.s54 & this.state.s81);
        this.state.s163 = this.state.s121 ^ this.state.s163;
        this.state.s81 = (this.state.s54 & this.state.s81);
        // Uses s111 (s38 & s60) and s106 (s6 & ~(s38 | s60)) from the block above, before s106 is
        // reassigned to s121 ^ (s54 & s30).
        this.state.s111 = (this.state.s111 & ~this.state.s30);
        this.state.s111 = this.state.s106 ^ this.state.s111;
        this.state.s106 = (this.state.s54 & this.state.s30);
        this.state.s106 = this.state.s121 ^ this.state.s106;
        // s164 = s30 & ~s0 is folded into s119 and then narrowed with s54; a few steps later it
        // gains s0 ^ s30 by XOR.
        this.state.s164 = (this.state.s30 & ~this.state.s0);
        this.state.s119 = this.state.s164 ^ this.state.s119;
        this.state.s164 = (this.state.s54 & this.state.s164);
        // s138 is combined with s30 and the pending s141, after which s141 is free and becomes s0
        // ^ (s54 & s30).
        this.state.s138 = this.state.s30 | this.state.s138;
        this.state.s138 = this.state.s141 ^ this.state.s138;
        this.state.s141 = (this.state.s54 & this.state.s30);
        this.state.s141 = this.state.s0 ^ this.state.s141;
        // s161 and s110 are masked with ~s30 and XORed with s92 and s66; s66 must be read here
        // before it is replaced by s0 ^ s30.
        this.state.s161 = (this.state.s161 & ~this.state.s30);
        this.state.s161 = this.state.s92 ^ this.state.s161;
        this.state.s110 = (this.state.s110 & ~this.state.s30);
        this.state.s110 = this.state.s66 ^ this.state.s110;
        // s66 = s0 ^ s30 is used three ways: s92 gets s54 & ~s66, s164 and s96 absorb it by XOR,
        // and s66 itself ends as s0 ^ (s54 & ~s66).
        this.state.s66 = this.state.s0 ^ this.state.s30;
        this.state.s92 = (this.state.s54 & ~this.state.s66);
        this.state.s164 = this.state.s66 ^ this.state.s164;
        this.state.s96 = this.state.s66 ^ this.state.s96;
        this.state.s66 = (this.state.s54 & ~this.state.s66);
        this.state.s66 = this.state.s0 ^ this.state.s66;
        this.state.s150 = (this.state.s150 & ~this.state.s30);
        this.state.s150 = this.state.s83 ^ this.state.s150;
        // The s9 & ~s1 term in s109 is chained through s67, s122 and s95, masked under s33 and
        // XORed into s40. Then s95 and s13 both hold s24 & ~s40, and s122 and s67 both hold s40 |
        // s24, for use in the s2 block later.
        this.state.s67 = this.state.s109 ^ this.state.s67;
        this.state.s122 = this.state.s67 ^ this.state.s122;
        this.state.s95 = this.state.s122 ^ this.state.s95;
        this.state.s95 = (this.state.s33 & ~this.state.s95);
        this.state.s95 = this.state.s13 ^ this.state.s95;
        this.state.s40 = this.state.s95 ^ this.state.s40;
        this.state.s95 = (this.state.s24 & ~this.state.s40);
        this.state.s13 = (this.state.s24 & ~this.state.s40);
        this.state.s122 = this.state.s40 | this.state.s24;
        this.state.s67 = this.state.s40 | this.state.s24;
        // (s17 | s1) ^ s1 equals s17 & ~s1, so s109 becomes s156 ^ (s17 & ~s1 & s25), which flows
        // through s90 into s12 together with the s148 built at the start. Example: s17 = 0110, s1
        // = 0011 and s25 = 1111 give 0111 ^ 0011 = 0100.
        this.state.s109 = this.state.s17 | this.state.s1;
        this.state.s109 = this.state.s1 ^ this.state.s109;
        this.state.s109 = (this.state.s109 & this.state.s25);
        this.state.s109 = this.state.s156 ^ this.state.s109;
        this.state.s90 = this.state.s109 ^ this.state.s90;
        this.state.s90 = (this.state.s33 & ~this.state.s90);
        this.state.s90 = this.state.s148 ^ this.state.s90;
        this.state.s12 = this.state.s90 ^ this.state.s12;
        // s104 and s80 combine s2, s56 and s124 into a term that is XORed into s37; in many steps
        // below, s37 & x keeps x only in lanes where the new s37 is 1.
        this.state.s104 = (this.state.s104 & ~this.state.s2);
        this.state.s104 = this.state.s139 ^ this.state.s104;
        this.state.s80 = this.state.s104 ^ this.state.s80;
        this.state.s80 = this.state.s56 | this.state.s80;
        this.state.s80 = this.state.s124 ^ this.state.s80;
        this.state.s37 = this.state.s80 ^ this.state.s37;
        // Each group in this run ANDs s37 or its complement with one field, XORs another, and
        // sometimes ORs or masks with s61 or s130. Fields such as s18, s75 and s118 are read here
        // and overwritten within the run, so each read must stay before the write that replaces
        // it.
        this.state.s68 = (this.state.s37 & this.state.s68);
        this.state.s68 = this.state.s18 ^ this.state.s68;
        this.state.s68 = this.state.s68 | this.state.s61;
        // s18 was consumed by the s68 group just above and is now rebuilt as s130 | (s65 ^ (s37 &
        // s75)); s76 is XORed into it a few steps later.
        this.state.s18 = (this.state.s37 & this.state.s75);
        this.state.s18 = this.state.s65 ^ this.state.s18;
        this.state.s18 = this.state.s130 | this.state.s18;
        this.state.s140 = (this.state.s37 & this.state.s140);
        this.state.s140 = this.state.s94 ^ this.state.s140;
        this.state.s78 = (this.state.s37 & ~this.state.s78);
        this.state.s78 = this.state.s128 ^ this.state.s78;
        this.state.s74 = (this.state.s37 & this.state.s74);
        this.state.s74 = this.state.s76 ^ this.state.s74;
        this.state.s74 = this.state.s74 | this.state.s61;
        this.state.s76 = (this.state.s37 & ~this.state.s118);
        this.state.s76 = this.state.s79 ^ this.state.s76;
        this.state.s18 = this.state.s76 ^ this.state.s18;
        // s75 has already been read into s18 above, so it can now be replaced by s130 | (s144 ^
        // (s37 & s75)).
        this.state.s75 = (this.state.s37 & this.state.s75);
        this.state.s75 = this.state.s144 ^ this.state.s75;
        this.state.s75 = this.state.s130 | this.state.s75;
        this.state.s125 = (this.state.s37 & this.state.s125);
        this.state.s125 = this.state.s71 ^ this.state.s125;
        this.state.s125 = (this.state.s125 & ~this.state.s61);
        // s84, s68 and s16 are chained so that s16 ^= s84 ^ s68, where s84 = s69 ^ (s37 & ~s84)
        // and s68 is the s61-ORed term from the start of this run.
        this.state.s84 = (this.state.s37 & ~this.state.s84);
        this.state.s84 = this.state.s69 ^ this.state.s84;
        this.state.s68 = this.state.s84 ^ this.state.s68;
        this.state.s16 = this.state.s68 ^ this.state.s16;
        // Starts a block over s16, s32, s8, s24 and s0; s157 still holds s8 & s32, so it becomes
        // s24 | ((s32 & s16) ^ (s8 & s32)).
        this.state.s68 = (this.state.s32 & this.state.s16);
        this.state.s157 = this.state.s68 ^ this.state.s157;
        this.state.s157 = this.state.s24 | this.state.s157;
        // s32 & ~(s32 & s16) is s32 & ~s16, so s84 ends as (s32 & s16) ^ (s8 & ~(s32 & ~s16)).
        this.state.s84 = (this.state.s32 & ~this.state.s68);
        this.state.s84 = (this.state.s8 & ~this.state.s84);
        this.state.s84 = this.state.s68 ^ this.state.s84;
        this.state.s69 = (this.state.s8 & this.state.s68);
        // s71 = s8 & s16 first feeds s144 together with s160 (s8 | s32), and only then is widened
        // by OR with s24.
        this.state.s71 = (this.state.s8 & this.state.s16);
        this.state.s144 = (this.state.s71 & ~this.state.s24);
        this.state.s144 = this.state.s160 ^ this.state.s144;
        this.state.s71 = this.state.s24 | this.state.s71;
        // s76 = (s32 & ~s16) ^ s8 is combined with s135 (s8 & s32 & ~s24) and masked by ~s0; s76
        // is used again in the s145 chain below.
        this.state.s76 = (this.state.s32 & ~this.state.s16);
        this.state.s76 = this.state.s76 ^ this.state.s8;
        this.state.s135 = this.state.s76 ^ this.state.s135;
        this.state.s135 = (this.state.s135 & ~this.state.s0);
        this.state.s79 = (this.state.s16 & ~this.state.s32);
        this.state.s128 = (this.state.s8 & this.state.s79);
        this.state.s128 = this.state.s68 ^ this.state.s128;
        this.state.s128 = this.state.s24 | this.state.s128;
        this.state.s128 = this.state.s84 ^ this.state.s128;
        // s154 held s8 & s32, and XOR with s79 (s16 & ~s32) adds the disjoint bits. The s154 &
        // ~s24 copy goes into s84 and the s24 & ~s154 copy back into s154, so both reads must come
        // before that overwrite.
        this.state.s154 = this.state.s79 ^ this.state.s154;
        this.state.s84 = (this.state.s154 & ~this.state.s24);
        this.state.s84 = this.state.s70 ^ this.state.s84;
        this.state.s84 = (this.state.s84 & ~this.state.s0);
        this.state.s84 = this.state.s144 ^ this.state.s84;
        this.state.s154 = (this.state.s24 & ~this.state.s154);
        this.state.s154 = this.state.s70 ^ this.state.s154;
        this.state.s154 = this.state.s0 | this.state.s154;
        // s144 was read into s84 above and is now free; it takes s79 & ~s0, after which s79 is
        // widened by s24.
        this.state.s144 = (this.state.s79 & ~this.state.s0);
        this.state.s79 = this.state.s79 | this.state.s24;
        // s68 becomes s16 | s32; s94 first holds s68 ^ s8 for s157, then s68 & ~s32, which equals
        // s16 & ~s32.
        this.state.s68 = this.state.s16 | this.state.s32;
        this.state.s94 = this.state.s68 ^ this.state.s8;
        this.state.s157 = this.state.s94 ^ this.state.s157;
        this.state.s94 = (this.state.s68 & ~this.state.s32);
        // s145 still holds s8 & ~s32; after XOR with s94 it is ORed with s24 twice, once for s65
        // and once for the s154 update, and the s65 copy must be taken before s145 is overwritten.
        this.state.s145 = this.state.s94 ^ this.state.s145;
        this.state.s65 = this.state.s145 | this.state.s24;
        this.state.s65 = this.state.s64 ^ this.state.s65;
        this.state.s65 = (this.state.s65 & ~this.state.s0);
        this.state.s145 = this.state.s145 | this.state.s24;
        this.state.s145 = this.state.s76 ^ this.state.s145;
        this.state.s154 = this.state.s145 ^ this.state.s154;
        // s68 ^ (s8 & ~s68) equals s68 | s8, so s145 here is s8 | s16 | s32 before it is masked
        // under s24 and XORed with s160.
        this.state.s145 = (this.state.s8 & ~this.state.s68);
        this.state.s145 = this.state.s68 ^ this.state.s145;
        this.state.s145 = (this.state.s24 & ~this.state.s145);
        this.state.s145 = this.state.s160 ^ this.state.s145;
        this.state.s144 = this.state.s145 ^ this.state.s144;
        // s145 is reused as s16 ^ s32 and spread into s160, s71, s147 and s69, and through them
        // into s79, s135 and s65.
        this.state.s145 = this.state.s16 ^ this.state.s32;
        this.state.s160 = (this.state.s8 & this.state.s145);
        this.state.s160 = this.state.s94 ^ this.state.s160;
        this.state.s79 = this.state.s160 ^ this.state.s79;
        this.state.s79 = (this.state.s79 & ~this.state.s0);
        this.state.s79 = this.state.s128 ^ this.state.s79;
        this.state.s71 = this.state.s145 ^ this.state.s71;
        this.state.s135 = this.state.s71 ^ this.state.s135;
        this.state.s147 = this.state.s145 ^ this.state.s147;
        this.state.s147 = this.state.s0 | this.state.s147;
        this.state.s147 = this.state.s157 ^ this.state.s147;
        this.state.s69 = this.state.s145 ^ this.state.s69;
        this.state.s69 = (this.state.s24 & this.state.s69);
        this.state.s69 = this.state.s70 ^ this.state.s69;
        this.state.s65 = this.state.s69 ^ this.state.s65;
        // Another s37-selected group: s115 feeds s75, s118 is ORed with s130, and s107 is masked
        // by ~s61 and XORed with s78 before going into s22.
        this.state.s115 = (this.state.s37 & this.state.s115);
        this.state.s115 = this.state.s131 ^ this.state.s115;
        this.state.s75 = this.state.s115 ^ this.state.s75;
        this.state.s118 = (this.state.s37 & ~this.state.s118);
        this.state.s118 = this.state.s133 ^ this.state.s118;
        this.state.s118 = this.state.s118 | this.state.s130;
        this.state.s107 = (this.state.s37 & ~this.state.s107);
        this.state.s107 = this.state.s114 ^ this.state.s107;
        this.state.s107 = (this.state.s107 & ~this.state.s61);
        this.state.s107 = this.state.s78 ^ this.state.s107;
        this.state.s22 = this.state.s107 ^ this.state.s22;
        // The new s22 selects between terms: s111, s89, s132 and s161 each become y ^ (s22 & x) or
        // y ^ (s22 & ~x), and are XORed into s29, s33, s51 and s55.
        this.state.s111 = (this.state.s22 & ~this.state.s111);
        this.state.s111 = this.state.s110 ^ this.state.s111;
        this.state.s29 = this.state.s111 ^ this.state.s29;
        this.state.s89 = (this.state.s89 & this.state.s22);
        this.state.s89 = this.state.s150 ^ this.state.s89;
        this.state.s33 = this.state.s89 ^ this.state.s33;
        this.state.s132 = (this.state.s22 & ~this.state.s132);
        this.state.s132 = this.state.s138 ^ this.state.s132;
        this.state.s51 = this.state.s132 ^ this.state.s51;
        this.state.s161 = (this.state.s22 & ~this.state.s161);
        this.state.s161 = this.state.s155 ^ this.state.s161;
        this.state.s55 = this.state.s161 ^ this.state.s55;
        // s117 and s118 are merged, selected by s59 and XORed with s75 to form the update to s62.
        this.state.s117 = (this.state.s37 & ~this.state.s117);
        this.state.s117 = this.state.s142 ^ this.state.s117;
        this.state.s118 = this.state.s117 ^ this.state.s118;
        this.state.s117 = (this.state.s59 & this.state.s118);
        this.state.s117 = this.state.s75 ^ this.state.s117;
        this.state.s62 = this.state.s117 ^ this.state.s62;
        // This run combines the s0/s30/s54 terms with s62 and s38; s97 (still s0 | s30) is masked
        // by ~s62 and rebuilt, merged with an s151 term, ORed with s46, merged with a second
        // s151/s141 term, and then goes into s11.
        this.state.s117 = (this.state.s163 & ~this.state.s62);
        this.state.s117 = this.state.s66 ^ this.state.s117;
        this.state.s117 = (this.state.s38 & ~this.state.s117);
        this.state.s66 = (this.state.s120 & ~this.state.s62);
        this.state.s66 = this.state.s136 ^ this.state.s66;
        this.state.s97 = (this.state.s97 & ~this.state.s62);
        this.state.s97 = this.state.s91 ^ this.state.s97;
        this.state.s97 = (this.state.s38 & ~this.state.s97);
        this.state.s87 = (this.state.s87 & ~this.state.s62);
        this.state.s87 = this.state.s120 ^ this.state.s87;
        this.state.s91 = (this.state.s62 & ~this.state.s119);
        this.state.s91 = this.state.s121 ^ this.state.s91;
        this.state.s151 = (this.state.s151 & ~this.state.s62);
        this.state.s151 = this.state.s30 ^ this.state.s151;
        this.state.s97 = this.state.s151 ^ this.state.s97;
        this.state.s97 = this.state.s46 | this.state.s97;
        this.state.s151 = (this.state.s120 & ~this.state.s62);
        this.state.s151 = this.state.s163 ^ this.state.s151;
        this.state.s151 = (this.state.s38 & this.state.s151);
        this.state.s141 = this.state.s62 | this.state.s141;
        this.state.s141 = this.state.s77 ^ this.state.s141;
        this.state.s151 = this.state.s141 ^ this.state.s151;
        this.state.s97 = this.state.s151 ^ this.state.s97;
        this.state.s11 = this.state.s97 ^ this.state.s11;
        // s65 is masked by ~s62 and XORed with s154 to update s31, which is paired with s55 right
        // away.
        this.state.s65 = (this.state.s65 & ~this.state.s62);
        this.state.s65 = this.state.s154 ^ this.state.s65;
        this.state.s31 = this.state.s65 ^ this.state.s31;
        // Derives every two-input combination of s31 and s55 at once. For s31 = 1100 and s55 =
        // 1010: s65 = 1110 (OR), s97 = 0100 (s31 & ~s55), s151 = 1000 (AND), s141 = 1010 & ~1000 =
        // 0010 (s55 & ~s31), s77 = 0100, s136 = 0110 (XOR) and s142 = 0010, so s97 matches s77 and
        // s141 matches s142.
        this.state.s65 = this.state.s31 | this.state.s55;
        this.state.s97 = (this.state.s65 & ~this.state.s55);
        this.state.s151 = (this.state.s55 & this.state.s31);
        this.state.s141 = (this.state.s55 & ~this.state.s151);
        this.state.s77 = (this.state.s31 & ~this.state.s55);
        this.state.s136 = this.state.s31 ^ this.state.s55;
        this.state.s142 = (this.state.s55 & ~this.state.s31);
        // s96, s108 and s84 are updated with s62; s84 ends as ((s62 | s84) ^ s135) ^ s130, and
        // this read of s130 must occur before s130 is reassigned further down.
        this.state.s96 = (this.state.s96 & ~this.state.s62);
        this.state.s96 = this.state.s108 ^ this.state.s96;
        this.state.s108 = this.state.s62 | this.state.s164;
        this.state.s108 = this.state.s126 ^ this.state.s108;
        this.state.s108 = (this.state.s38 & ~this.state.s108);
        this.state.s108 = this.state.s87 ^ this.state.s108;
        this.state.s84 = this.state.s62 | this.state.s84;
        this.state.s84 = this.state.s135 ^ this.state.s84;
        this.state.s84 = this.state.s84 ^ this.state.s130;
        // s135 = s108 ^ (s46 | (s91 ^ (s38 & (s163 ^ (s62 & ~s0))))) is accumulated into s9.
        this.state.s135 = (this.state.s62 & ~this.state.s0);
        this.state.s135 = this.state.s163 ^ this.state.s135;
        this.state.s135 = (this.state.s38 & this.state.s135);
        this.state.s135 = this.state.s91 ^ this.state.s135;
        this.state.s135 = this.state.s46 | this.state.s135;
        this.state.s135 = this.state.s108 ^ this.state.s135;
        this.state.s9 = this.state.s135 ^ this.state.s9;
        // s159, s106 and s79 take their updates from s62 here; s79 goes into s27 and s117 absorbs
        // s106.
        this.state.s159 = (this.state.s159 & ~this.state.s62);
        this.state.s159 = this.state.s81 ^ this.state.s159;
        this.state.s159 = (this.state.s38 & ~this.state.s159);
        this.state.s159 = this.state.s66 ^ this.state.s159;
        this.state.s106 = this.state.s62 | this.state.s106;
        this.state.s106 = this.state.s119 ^ this.state.s106;
        this.state.s117 = this.state.s106 ^ this.state.s117;
        this.state.s79 = (this.state.s62 & ~this.state.s79);
        this.state.s79 = this.state.s154 ^ this.state.s79;
        this.state.s27 = this.state.s79 ^ this.state.s27;
        // s79 is reused, now as s38 & ~(s143 ^ (s0 & ~s62)), and is combined with s120 and s159
        // before its XOR into s61.
        this.state.s79 = (this.state.s0 & ~this.state.s62);
        this.state.s79 = this.state.s143 ^ this.state.s79;
        this.state.s79 = (this.state.s38 & ~this.state.s79);
        // s144 is masked by ~s62 and XORed with s147, then accumulated into s41.
        this.state.s144 = (this.state.s144 & ~this.state.s62);
        this.state.s144 = this.state.s147 ^ this.state.s144;
        this.state.s41 = this.state.s144 ^ this.state.s41;
        // s144, s147, s154, s119 and s66 all receive s33 & s41, and s143 gets s33 & ~s41. s41 ^
        // (s33 & ~s41) equals s41 | s33: for s33 = 1100 and s41 = 1010 that is 1010 ^ 0100 = 1110.
        this.state.s144 = (this.state.s33 & this.state.s41);
        this.state.s147 = (this.state.s33 & this.state.s41);
        this.state.s143 = (this.state.s33 & ~this.state.s41);
        this.state.s154 = (this.state.s33 & this.state.s41);
        this.state.s106 = (this.state.s33 & ~this.state.s41);
        this.state.s106 = this.state.s41 ^ this.state.s106;
        this.state.s119 = (this.state.s33 & this.state.s41);
        this.state.s66 = (this.state.s33 & this.state.s41);
        // s61 ^= s159 ^ ((s92 ^ (s62 | s120) ^ s79) & ~s46); right afterwards s79 is recycled to
        // hold s61 ^ s31 from the updated s61.
        this.state.s120 = this.state.s62 | this.state.s120;
        this.state.s120 = this.state.s92 ^ this.state.s120;
        this.state.s79 = this.state.s120 ^ this.state.s79;
        this.state.s79 = (this.state.s79 & ~this.state.s46);
        this.state.s79 = this.state.s159 ^ this.state.s79;
        this.state.s61 = this.state.s79 ^ this.state.s61;
        this.state.s79 = this.state.s61 ^ this.state.s31;
        // s121 (still s0 & s30) is ORed with s62 and passed through s164, s38, s96, s46, s117 and
        // s59 in that order, and the result stays in s121 itself rather than being XORed into
        // another field.
        this.state.s121 = this.state.s62 | this.state.s121;
        this.state.s121 = this.state.s164 ^ this.state.s121;
        this.state.s121 = (this.state.s38 & ~this.state.s121);
        this.state.s121 = this.state.s96 ^ this.state.s121;
        this.state.s121 = this.state.s46 | this.state.s121;
        this.state.s121 = this.state.s117 ^ this.state.s121;
        this.state.s121 = this.state.s121 ^ this.state.s59;
        // s118 is ORed with s59 and XORed with s75, and the result is accumulated into s52, which
        // starts the next block.
        this.state.s118 = this.state.s118 | this.state.s59;
        this.state.s118 = this.state.s75 ^ this.state.s118;
        this.state.s52 = this.state.s118 ^ this.state.s52;
        // Starts a block over s52, s28, s36, s44, s6 and s60. s118 = s52 ^ (s36 & ~(s28 | s52)),
        // and s75 = s52 & ~s28 makes s52 & ~s75 equal s52 & s28. Example: s52 = 1100 and s28 =
        // 1010 give s75 = 0100 and s117 = 1000.
        this.state.s118 = this.state.s28 | this.state.s52;
        this.state.s118 = (this.state.s36 & ~this.state.s118);
        this.state.s118 = this.state.s52 ^ this.state.s118;
        this.state.s75 = (this.state.s52 & ~this.state.s28);
        this.state.s117 = (this.state.s52 & ~this.state.s75);
        this.state.s96 = this.state.s44 | this.state.s117;
        this.state.s164 = (this.state.s36 & this.state.s75);
        this.state.s164 = this.state.s75 ^ this.state.s164;
        // s152 and s129 absorb s75 by XOR; s152 is also masked by s44, selected by s6 and finally
        // masked by ~s60, and it reads s123 before s123 is reassigned to s28 ^ s52.
        this.state.s152 = this.state.s75 ^ this.state.s152;
        this.state.s152 = (this.state.s152 & ~this.state.s44);
        this.state.s152 = this.state.s123 ^ this.state.s152;
        this.state.s152 = (this.state.s6 & this.state.s152);
        this.state.s159 = (this.state.s36 & this.state.s75);
        this.state.s129 = this.state.s75 ^ this.state.s129;
        this.state.s152 = this.state.s129 ^ this.state.s152;
        this.state.s152 = (this.state.s152 & ~this.state.s60);
        // s129 is reused for s36 & ~s52 once its XOR with s75 has fed s152.
        this.state.s129 = (this.state.s36 & ~this.state.s52);
        // s102 = s60 | (s118 ^ (s6 & (s52 ^ ((s52 ^ s102) & ~s44)))); the s118 read here must
        // precede the rebuild of s118 just below.
        this.state.s102 = this.state.s52 ^ this.state.s102;
        this.state.s102 = (this.state.s102 & ~this.state.s44);
        this.state.s102 = this.state.s52 ^ this.state.s102;
        this.state.s102 = (this.state.s6 & this.state.s102);
        this.state.s102 = this.state.s118 ^ this.state.s102;
        this.state.s102 = this.state.s60 | this.state.s102;
        this.state.s118 = (this.state.s52 & ~this.state.s44);
        this.state.s118 = this.state.s164 ^ this.state.s118;
        this.state.s118 = (this.state.s6 & this.state.s118);
        this.state.s118 = this.state.s112 ^ this.state.s118;
        this.state.s118 = this.state.s60 | this.state.s118;
        // s112 = s28 & ~s52 feeds s120, s159 and s92 before it is rebuilt as s6 & ~((s28 ^ (s36 &
        // s112)) & s44).
        this.state.s112 = (this.state.s28 & ~this.state.s52);
        this.state.s120 = (this.state.s36 & ~this.state.s112);
        this.state.s120 = this.state.s52 ^ this.state.s120;
        this.state.s120 = this.state.s44 | this.state.s120;
        this.state.s120 = this.state.s159 ^ this.state.s120;
        this.state.s120 = (this.state.s6 & this.state.s120);
        this.state.s159 = (this.state.s36 & ~this.state.s112);
        this.state.s159 = (this.state.s159 & ~this.state.s44);
        this.state.s92 = (this.state.s112 & ~this.state.s44);
        this.state.s112 = (this.state.s36 & this.state.s112);
        this.state.s112 = this.state.s28 ^ this.state.s112;
        this.state.s112 = (this.state.s112 & this.state.s44);
        this.state.s112 = (this.state.s6 & ~this.state.s112);
        // s81 = s28 & s52 first feeds s135, then is XORed with s36, masked by s44, XORed with s123
        // and selected by s6.
        this.state.s81 = (this.state.s28 & this.state.s52);
        this.state.s135 = (this.state.s36 & this.state.s81);
        this.state.s135 = this.state.s52 ^ this.state.s135;
        this.state.s135 = (this.state.s135 & ~this.state.s44);
        this.state.s135 = this.state.s164 ^ this.state.s135;
        this.state.s135 = (this.state.s6 & ~this.state.s135);
        this.state.s81 = this.state.s81 ^ this.state.s36;
        this.state.s81 = (this.state.s81 & this.state.s44);
        this.state.s81 = this.state.s123 ^ this.state.s81;
        this.state.s81 = (this.state.s6 & this.state.s81);
        // s123 becomes s28 ^ s52 and drives s164, s96 and s112; the s112 and s102 terms meet here
        // and their sum is XORed into s3.
        this.state.s123 = this.state.s28 ^ this.state.s52;
        this.state.s164 = (this.state.s36 & ~this.state.s123);
        this.state.s164 = this.state.s117 ^ this.state.s164;
        this.state.s96 = this.state.s164 ^ this.state.s96;
        this.state.s81 = this.state.s96 ^ this.state.s81;
        this.state.s96 = this.state.s123 ^ this.state.s36;
        this.state.s164 = this.state.s96 ^ this.state.s44;
        this.state.s112 = this.state.s164 ^ this.state.s112;
        this.state.s102 = this.state.s112 ^ this.state.s102;
        this.state.s3 = this.state.s102 ^ this.state.s3;
        // s106 (s41 | s33) is masked by the new s3, and s102 is recycled as s3 & s33.
        this.state.s106 = (this.state.s106 & ~this.state.s3);
        this.state.s102 = (this.state.s3 & this.state.s33);
        // s129, s159, s135 and s118 are chained by XOR and accumulated into s5, which is
        // immediately combined with s51 in all its two-input forms.
        this.state.s129 = this.state.s123 ^ this.state.s129;
        this.state.s159 = this.state.s129 ^ this.state.s159;
        this.state.s135 = this.state.s159 ^ this.state.s135;
        this.state.s118 = this.state.s135 ^ this.state.s118;
        this.state.s5 = this.state.s118 ^ this.state.s5;
        // From s5 and s51: s118 is XOR, s135 is OR, s159 and s129 are both s5 & ~s51, s112 is AND
        // and s164 is s51 & ~s5. Example: s5 = 1100 and s51 = 1010 give 0110, 1110, 0100, 0100,
        // 1000 and 0010.
        this.state.s118 = this.state.s5 ^ this.state.s51;
        this.state.s135 = this.state.s5 | this.state.s51;
        this.state.s159 = (this.state.s135 & ~this.state.s51);
        this.state.s129 = (this.state.s5 & ~this.state.s51);
        this.state.s112 = (this.state.s51 & this.state.s5);
        this.state.s164 = (this.state.s51 & ~this.state.s112);
        // s36 & s123 reads the s28 ^ s52 value; the chain passes through s75, s92, s6, s60 and
        // s81, and its result goes into s23, which then masks s79 (s61 ^ s31).
        this.state.s117 = (this.state.s36 & this.state.s123);
        this.state.s117 = this.state.s75 ^ this.state.s117;
        this.state.s92 = this.state.s117 ^ this.state.s92;
        this.state.s117 = (this.state.s6 & this.state.s92);
        this.state.s117 = this.state.s92 ^ this.state.s117;
        this.state.s117 = this.state.s60 | this.state.s117;
        this.state.s117 = this.state.s81 ^ this.state.s117;
        this.state.s23 = this.state.s117 ^ this.state.s23;
        this.state.s79 = (this.state.s79 & ~this.state.s23);
        // s123 ^ (s36 & ~s123) equals s123 | s36; the result is ORed with s44, XORed with s96 and
        // passed through s120 and s152 into s17.
        this.state.s117 = (this.state.s36 & ~this.state.s123);
        this.state.s117 = this.state.s123 ^ this.state.s117;
        this.state.s117 = this.state.s44 | this.state.s117;
        this.state.s117 = this.state.s96 ^ this.state.s117;
        this.state.s120 = this.state.s117 ^ this.state.s120;
        this.state.s152 = this.state.s120 ^ this.state.s152;
        this.state.s17 = this.state.s152 ^ this.state.s17;
        // s127 = s82 ^ (s37 & ~s127) is combined with s125 from the s37 run and accumulated into
        // s4, which drives the next block.
        this.state.s127 = (this.state.s37 & ~this.state.s127);
        this.state.s127 = this.state.s82 ^ this.state.s127;
        this.state.s125 = this.state.s127 ^ this.state.s125;
        this.state.s4 = this.state.s125 ^ this.state.s4;
        // s149 reads s153 before s153 is replaced by s26 & s4, giving s12 & ~(s153 ^ (s4 | s149)).
        this.state.s149 = this.state.s4 | this.state.s149;
        this.state.s149 = this.state.s153 ^ this.state.s149;
        this.state.s149 = (this.state.s12 & ~this.state.s149);
        // s153 = s26 & s4, and s125 = s4 & ~s153 = s4 & ~s26. Every reader of this s153, down to
        // the last s100 term, runs before s153 is reassigned to s4 | s26, so moving that
        // reassignment up would change all of them.
        this.state.s153 = (this.state.s26 & this.state.s4);
        this.state.s125 = (this.state.s4 & ~this.state.s153);
        this.state.s127 = this.state.s42 | this.state.s125;
        this.state.s127 = this.state.s153 ^ this.state.s127;
        this.state.s82 = this.state.s58 | this.state.s127;
        this.state.s152 = this.state.s58 | this.state.s125;
        // s73 still holds s42 | s26 from near the start and is XORed with s4 & ~s26; s125 then
        // gains s42 by XOR.
        this.state.s73 = this.state.s125 ^ this.state.s73;
        this.state.s125 = this.state.s125 ^ this.state.s42;
        this.state.s120 = this.state.s42 | this.state.s153;
        this.state.s120 = this.state.s4 ^ this.state.s120;
        this.state.s99 = this.state.s153 ^ this.state.s99;
        this.state.s99 = this.state.s58 | this.state.s99;
        this.state.s99 = this.state.s120 ^ this.state.s99;
        // (s42 | s153) ^ s153 equals s42 & ~s153, and ORed with s58 it becomes s120; the next
        // statement computes s42 | s153 again into s117.
        this.state.s120 = this.state.s42 | this.state.s153;
        this.state.s120 = this.state.s153 ^ this.state.s120;
        this.state.s120 = this.state.s58 | this.state.s120;
        this.state.s117 = this.state.s42 | this.state.s153;
        // s96, s101, s158, s134, s103 and s98 are each built with s4 or ~s4 and combined with s12,
        // s137, s116 or s146; s137 is read twice here before it becomes s26 ^ s4.
        this.state.s96 = (this.state.s101 & this.state.s4);
        this.state.s96 = this.state.s158 ^ this.state.s96;
        this.state.s96 = (this.state.s12 & ~this.state.s96);
        this.state.s123 = (this.state.s4 & ~this.state.s42);
        this.state.s81 = this.state.s58 | this.state.s123;
        this.state.s81 = this.state.s125 ^ this.state.s81;
        this.state.s101 = (this.state.s101 & ~this.state.s4);
        this.state.s101 = this.state.s137 ^ this.state.s101;
        this.state.s149 = this.state.s101 ^ this.state.s149;
        this.state.s158 = this.state.s4 | this.state.s158;
        this.state.s158 = this.state.s116 ^ this.state.s158;
        this.state.s116 = (this.state.s26 & ~this.state.s4);
        this.state.s103 = this.state.s4 | this.state.s103;
        this.state.s103 = this.state.s146 ^ this.state.s103;
        this.state.s96 = this.state.s103 ^ this.state.s96;
        this.state.s134 = (this.state.s134 & this.state.s4);
        this.state.s134 = this.state.s137 ^ this.state.s134;
        // s137 = s26 ^ s4 feeds s117, s103 and s101, masked by ~s42 or ORed with s42, and through
        // s101 the update of s72.
        this.state.s137 = this.state.s26 ^ this.state.s4;
        this.state.s117 = this.state.s137 ^ this.state.s117;
        this.state.s117 = (this.state.s117 & ~this.state.s58);
        this.state.s103 = (this.state.s137 & ~this.state.s42);
        this.state.s101 = this.state.s42 | this.state.s137;
        this.state.s101 = this.state.s116 ^ this.state.s101;
        this.state.s72 = this.state.s101 ^ this.state.s72;
        this.state.s101 = (this.state.s137 & ~this.state.s42);
        this.state.s101 = this.state.s26 ^ this.state.s101;
        // s98 = s158 ^ (s12 & (s146 ^ (s98 & ~s4))) splits on s58: s63 absorbs s149 ^ (s58 & ~s98)
        // and s53 absorbs s149 ^ (s98 & ~s58). The s63 update must come first because the s53 path
        // overwrites s98.
        this.state.s98 = (this.state.s98 & ~this.state.s4);
        this.state.s98 = this.state.s146 ^ this.state.s98;
        this.state.s98 = (this.state.s12 & this.state.s98);
        this.state.s98 = this.state.s158 ^ this.state.s98;
        this.state.s158 = (this.state.s58 & ~this.state.s98);
        this.state.s158 = this.state.s149 ^ this.state.s158;
        this.state.s63 = this.state.s158 ^ this.state.s63;
        this.state.s98 = (this.state.s98 & ~this.state.s58);
        this.state.s98 = this.state.s149 ^ this.state.s98;
        this.state.s53 = this.state.s98 ^ this.state.s53;
        // s98, s149 and s158 all receive s53 | s29; s158 then becomes s29 ^ (s53 | s29), which is
        // s53 & ~s29, and s146 holds s29 ^ s53.
        this.state.s98 = this.state.s53 | this.state.s29;
        this.state.s149 = this.state.s53 | this.state.s29;
        this.state.s158 = this.state.s53 | this.state.s29;
        this.state.s158 = this.state.s29 ^ this.state.s158;
        this.state.s146 = this.state.s29 ^ this.state.s53;
        // s100 reads s162 and s134 before either is replaced; s134 then becomes s96 ^ (s58 | s100)
        // and goes into s35.
        this.state.s100 = (this.state.s100 & ~this.state.s4);
        this.state.s100 = this.state.s162 ^ this.state.s100;
        this.state.s100 = (this.state.s12 & this.state.s100);
        this.state.s100 = this.state.s134 ^ this.state.s100;
        this.state.s134 = this.state.s58 | this.state.s100;
        this.state.s134 = this.state.s96 ^ this.state.s134;
        this.state.s35 = this.state.s134 ^ this.state.s35;
        // From s35, s3 and s11: s134 = s3 & ~s35, s162 = s3 & ~s134 = s3 & s35, s116 is AND, s125
        // = s35 & ~s3, s92 = s3 | s35, s91 is XOR and s163 is OR; s75 and s108 are s125 & s11, s87
        // and s126 are s11 & ~s163, and s161 is s163 & s11.
        this.state.s134 = (this.state.s3 & ~this.state.s35);
        this.state.s162 = (this.state.s3 & ~this.state.s134);
        this.state.s116 = (this.state.s35 & this.state.s3);
        this.state.s125 = (this.state.s35 & ~this.state.s3);
        this.state.s92 = this.state.s3 | this.state.s125;
        this.state.s75 = (this.state.s125 & this.state.s11);
        this.state.s108 = (this.state.s125 & this.state.s11);
        this.state.s91 = this.state.s35 ^ this.state.s3;
        this.state.s163 = this.state.s35 | this.state.s3;
        this.state.s87 = (this.state.s11 & ~this.state.s163);
        this.state.s126 = (this.state.s11 & ~this.state.s163);
        this.state.s161 = (this.state.s163 & this.state.s11);
        // The same s100 now splits on s58 the other way: s49 absorbs s96 ^ (s100 & s58), while s35
        // took s96 ^ (s58 | s100).
        this.state.s100 = (this.state.s100 & this.state.s58);
        this.state.s100 = this.state.s96 ^ this.state.s100;
        this.state.s49 = this.state.s100 ^ this.state.s49;
        // s100 is reused for several short-lived terms in turn: s137 ^ (s4 & ~s42) into s120, then
        // s4 & ~s26 feeding s96, s155 and s82, then (s153 ^ (s4 & ~s42)) & ~s58.
        this.state.s100 = (this.state.s4 & ~this.state.s42);
        this.state.s100 = this.state.s137 ^ this.state.s100;
        this.state.s120 = this.state.s100 ^ this.state.s120;
        this.state.s100 = (this.state.s4 & ~this.state.s26);
        this.state.s96 = (this.state.s100 & ~this.state.s42);
        this.state.s96 = this.state.s153 ^ this.state.s96;
        this.state.s155 = (this.state.s100 & ~this.state.s42);
        this.state.s155 = this.state.s100 ^ this.state.s155;
        this.state.s117 = this.state.s155 ^ this.state.s117;
        this.state.s100 = (this.state.s100 & ~this.state.s42);
        this.state.s100 = this.state.s137 ^ this.state.s100;
        this.state.s82 = this.state.s100 ^ this.state.s82;
        this.state.s100 = (this.state.s4 & ~this.state.s42);
        this.state.s100 = this.state.s153 ^ this.state.s100;
        this.state.s100 = (this.state.s100 & ~this.state.s58);
        // s153 is finally reassigned to s4 | s26. s137 = s153 ^ (s153 & ~s42) equals s153 & s42,
        // and s123 = (s42 | s153) ^ s153 equals s42 & ~s153, before both feed s155, s152 and s127.
        this.state.s153 = this.state.s4 | this.state.s26;
        this.state.s100 = this.state.s153 ^ this.state.s100;
        this.state.s137 = (this.state.s153 & ~this.state.s42);
        this.state.s137 = this.state.s153 ^ this.state.s137;
        this.state.s137 = (this.state.s58 & this.state.s137);
        this.state.s137 = this.state.s123 ^ this.state.s137;
        this.state.s123 = this.state.s42 | this.state.s153;
        this.state.s123 = this.state.s153 ^ this.state.s123;
        this.state.s155 = this.state.s58 | this.state.s123;
        this.state.s155 = this.state.s127 ^ this.state.s155;
        this.state.s152 = this.state.s123 ^ this.state.s152;
        this.state.s127 = (this.state.s123 & this.state.s58);
        // Given s153 = s4 | s26, s153 & ~s4 reduces to s26 & ~s4; it is XORed into s85 and s127
        // and ORed with s58 for s132.
        this.state.s132 = (this.state.s153 & ~this.state.s4);
        this.state.s85 = this.state.s132 ^ this.state.s85;
        this.state.s127 = this.state.s132 ^ this.state.s127;
        this.state.s132 = this.state.s58 | this.state.s132;
        this.state.s132 = this.state.s123 ^ this.state.s132;
        // s103 = s73 ^ (s58 | (s153 ^ s103)) reads s73, now (s42 | s26) ^ (s4 & ~s26), before s73
        // is recycled in the s2 block.
        this.state.s103 = this.state.s153 ^ this.state.s103;
        this.state.s103 = this.state.s58 | this.state.s103;
        this.state.s103 = this.state.s73 ^ this.state.s103;
        // s93 from the s37 group is added to s74 and accumulated into s2; the block that follows
        // mixes s2 with s26, s40, s24 and s32.
        this.state.s93 = (this.state.s37 & ~this.state.s93);
        this.state.s93 = this.state.s88 ^ this.state.s93;
        this.state.s74 = this.state.s93 ^ this.state.s74;
        this.state.s2 = this.state.s74 ^ this.state.s2;
        // s2 ^ (s26 & ~s2) equals s2 | s26: for s2 = 1100 and s26 = 1010 it gives 1100 ^ 0010 =
        // 1110.
        this.state.s74 = (this.state.s26 & ~this.state.s2);
        this.state.s74 = this.state.s2 ^ this.state.s74;
        // s93 = s2 & ~s40 and s88 = s2 ^ s40 are set before s73 = s2 & ~s24, whose masked copies
        // go into s153 and s122.
        this.state.s93 = (this.state.s2 & ~this.state.s40);
        this.state.s88 = this.state.s2 ^ this.state.s40;
        this.state.s73 = (this.state.s2 & ~this.state.s24);
        this.state.s153 = (this.state.s73 & ~this.state.s40);
        this.state.s122 = this.state.s73 ^ this.state.s122;
        this.state.s122 = (this.state.s32 & ~this.state.s122);
        this.state.s73 = (this.state.s2 & ~this.state.s10);
        this.state.s123 = this.state.s40 | this.state.s2;
        // s138 = s24 & s2 seeds s89, s153 and s123, and s150 = s2 & ~s138 then equals s2 & ~s24.
        this.state.s138 = (this.state.s24 & this.state.s2);
        this.state.s89 = (this.state.s138 & ~this.state.s40);
        this.state.s153 = this.state.s138 ^ this.state.s153;
        this.state.s153 = this.state.s32 | this.state.s153;
        this.state.s123 = this.state.s138 ^ this.state.s123;
        this.state.s123 = this.state.s123 ^ this.state.s32;
        this.state.s150 = (this.state.s2 & ~this.state.s138);
        // s110 must read s111 (s40 | s150) before the next statement widens s111 with s32.
        this.state.s111 = this.state.s40 | this.state.s150;
        this.state.s110 = (this.state.s111 & ~this.state.s32);
        this.state.s111 = (this.state.s111 | this.state.s32);
        this.state.s93 = this.state.s150 ^ this.state.s93;
        this.state.s107 = (this.state.s138 & ~this.state.s32);
        this.state.s78 = (this.state.s2 & ~this.state.s32);
        // s114 = s24 & ~s2 is copied into s115 and s131, both masked by ~s40, and folded into s95;
        // only then is it replaced by s24 | s2.
        this.state.s114 = (this.state.s24 & ~this.state.s2);
        this.state.s115 = (this.state.s114 & ~this.state.s40);
        this.state.s131 = (this.state.s114 & ~this.state.s40);
        this.state.s131 = this.state.s2 ^ this.state.s131;
        this.state.s131 = (this.state.s32 & this.state.s131);
        this.state.s131 = this.state.s150 ^ this.state.s131;
        this.state.s95 = this.state.s114 ^ this.state.s95;
        this.state.s95 = (this.state.s95 & ~this.state.s32);
        this.state.s114 = this.state.s24 | this.state.s2;
        this.state.s115 = this.state.s114 ^ this.state.s115;
        this.state.s78 = this.state.s115 ^ this.state.s78;
        // s115 and s114 are reshaped several times with s40 and s32; s122 and s107 each read s114
        // after it becomes s40 | s24 | s2 and before it is ORed with s32.
        this.state.s115 = this.state.s40 | this.state.s114;
        this.state.s115 = this.state.s138 ^ this.state.s115;
        this.state.s115 = this.state.s115 | this.state.s32;
        this.state.s115 = this.state.s114 ^ this.state.s115;
        this.state.s114 = this.state.s40 | this.state.s114;
        this.state.s122 = this.state.s114 ^ this.state.s122;
        this.state.s107 = this.state.s114 ^ this.state.s107;
        this.state.s114 = (this.state.s114 | this.state.s32);
        // s88 still holds s2 ^ s40 for s69 and is then replaced by s24 ^ s2, which feeds s70,
        // s145, s13, s67 and s89, and finally s110 after gaining s40.
        this.state.s138 = (this.state.s2 & ~this.state.s40);
        this.state.s69 = (this.state.s138 & ~this.state.s32);
        this.state.s69 = this.state.s88 ^ this.state.s69;
        this.state.s88 = this.state.s24 ^ this.state.s2;
        this.state.s70 = (this.state.s40 | this.state.s88);
        this.state.s70 = (this.state.s70 | this.state.s32);
        this.state.s145 = (this.state.s40 | this.state.s88);
        this.state.s145 = this.state.s2 ^ this.state.s145;
        this.state.s70 = this.state.s145 ^ this.state.s70;
        this.state.s13 = this.state.s88 ^ this.state.s13;
        this.state.s114 = this.state.s13 ^ this.state.s114;
        this.state.s13 = (this.state.s88 & ~this.state.s40);
        this.state.s13 = (this.state.s32 & this.state.s13);
        this.state.s13 = this.state.s138 ^ this.state.s13;
        this.state.s67 = this.state.s88 ^ this.state.s67;
        this.state.s95 = this.state.s67 ^ this.state.s95;
        this.state.s89 = this.state.s88 ^ this.state.s89;
        this.state.s153 = this.state.s89 ^ this.state.s153;
        this.state.s88 = this.state.s88 ^ this.state.s40;
        this.state.s110 = this.state.s88 ^ this.state.s110;
        // s113 from the s37 group forms s130 = s140 ^ (s113 & ~s130), which runs after every
        // earlier reader of s130; s140 is then rebuilt with s59 and s18 and accumulated into s34.
        this.state.s113 = (this.state.s37 & ~this.state.s113);
        this.state.s113 = this.state.s133 ^ this.state.s113;
        this.state.s130 = (this.state.s113 & ~this.state.s130);
        this.state.s130 = this.state.s140 ^ this.state.s130;
        this.state.s140 = (this.state.s59 & this.state.s130);
        this.state.s140 = this.state.s18 ^ this.state.s140;
        this.state.s34 = this.state.s140 ^ this.state.s34;
        // s103 and s132 are combined with the new s34 and with terms from the s4 block; s132 ends
        // as s50 & ~ that combination.
        this.state.s103 = this.state.s34 | this.state.s103;
        this.state.s103 = this.state.s85 ^ this.state.s103;
        this.state.s132 = (this.state.s132 & ~this.state.s34);
        this.state.s132 = this.state.s127 ^ this.state.s132;
        this.state.s132 = (this.state.s50 & ~this.state.s132);
        this.state.s127 = (this.state.s26 & this.state.s34);
        this.state.s85 = (this.state.s127 & ~this.state.s10);
        // s140 = s34 | s2 and s133 = s140 & ~s2, which is s34 & ~s2. s88, s89 and s133 all take
        // s26 & ~s133, and the two copies must be taken before s133 overwrites itself with the
        // same expression.
        this.state.s140 = this.state.s34 | this.state.s2;
        this.state.s113 = this.state.s140 | this.state.s10;
        this.state.s133 = (this.state.s140 & ~this.state.s2);
        this.state.s88 = (this.state.s26 & ~this.state.s133);
        this.state.s89 = (this.state.s26 & ~this.state.s133);
        this.state.s133 = (this.state.s26 & ~this.state.s133);
        this.state.s133 = this.state.s2 ^ this.state.s133;
        this.state.s133 = (this.state.s133 & ~this.state.s10);
        this.state.s67 = (this.state.s26 & ~this.state.s140);
        this.state.s67 = this.state.s10 | this.state.s67;
        // s138 = s2 & s34 is the shared term here; s157 = s2 & ~s138 equals s2 & ~s34, and s71 =
        // s138 ^ (s26 & s138) equals s138 & ~s26.
        this.state.s138 = (this.state.s2 & this.state.s34);
        this.state.s89 = this.state.s138 ^ this.state.s89;
        this.state.s145 = (this.state.s89 & ~this.state.s10);
        this.state.s157 = (this.state.s2 & ~this.state.s138);
        this.state.s71 = (this.state.s26 & this.state.s138);
        this.state.s71 = this.state.s138 ^ this.state.s71;
        this.state.s113 = this.state.s71 ^ this.state.s113;
        // s152 passes through s34, s81, s50 and s103 into s47, and s152 is then reused as s47 &
        // s65.
        this.state.s152 = (this.state.s152 & ~this.state.s34);
        this.state.s152 = this.state.s81 ^ this.state.s152;
        this.state.s152 = (this.state.s50 & ~this.state.s152);
        this.state.s152 = this.state.s103 ^ this.state.s152;
        this.state.s47 = this.state.s152 ^ this.state.s47;
        this.state.s152 = (this.state.s47 & this.state.s65);
        // s101 and s103 are rebuilt with s34 masks; s103 is reused as s86 & s103 only after its
        // value has been folded into s85.
        this.state.s101 = (this.state.s101 & ~this.state.s34);
        this.state.s101 = (this.state.s137 ^ this.state.s101);
        this.state.s101 = (this.state.s50 & ~this.state.s101);
        this.state.s137 = (this.state.s34 & ~this.state.s2);
        this.state.s103 = (this.state.s26 & this.state.s137);
        this.state.s103 = (this.state.s138 ^ this.state.s103);
        this.state.s85 = this.state.s103 ^ this.state.s85;
        // s85 = (s113 ^ (s86 & s85)) & ~s105; s113 is read here before it is rebuilt from s26,
        // s137, s140, s10 and s74 and masked by s86.
        this.state.s85 = (this.state.s86 & this.state.s85);
        this.state.s85 = this.state.s113 ^ this.state.s85;
        this.state.s85 = (this.state.s85 & ~this.state.s105);
        this.state.s103 = (this.state.s86 & this.state.s103);
        this.state.s113 = (this.state.s26 & this.state.s137);
        this.state.s113 = (this.state.s140 ^ this.state.s113);
        this.state.s113 = (this.state.s113 | this.state.s10);
        this.state.s113 = (this.state.s74 ^ this.state.s113);
        this.state.s113 = (this.state.s86 & ~this.state.s113);
        // s96 takes in s34 by OR, is XORed with s120 and s101, and the sum goes into s21; s101 is
        // then reused as s5 ^ s21.
        this.state.s96 = this.state.s34 | this.state.s96;
        this.state.s96 = this.state.s120 ^ this.state.s96;
        this.state.s101 = this.state.s96 ^ this.state.s101;
        this.state.s21 = this.state.s101 ^ this.state.s21;
        // s96 and s101 both end as s29 & ~(s5 ^ s21), since the right side reads s101 before the
        // new value is stored. s120 = s5 ^ (s21 & ~s5) equals s5 | s21.
        this.state.s101 = this.state.s5 ^ this.state.s21;
        this.state.s96 = (this.state.s29 & ~this.state.s101);
        this.state.s101 = (this.state.s29 & ~this.state.s101);
        this.state.s120 = (this.state.s21 & ~this.state.s5);
        this.state.s120 = this.state.s5 ^ this.state.s120;
        // Builds s86-selected terms from s26, s34, s2 and s10 into s145 and s74; s74 is computed
        // twice from s26 & ~s34 because the first copy is consumed by s145.
        this.state.s74 = (this.state.s26 & ~this.state.s34);
        this.state.s74 = (this.state.s138 ^ this.state.s74);
        this.state.s145 = this.state.s74 ^ this.state.s145;
        this.state.s145 = (this.state.s86 & ~this.state.s145);
        this.state.s74 = (this.state.s26 & ~this.state.s34);
        this.state.s74 = this.state.s2 ^ this.state.s74;
        this.state.s74 = (this.state.s74 & ~this.state.s10);
        this.state.s74 = this.state.s89 ^ this.state.s74;
        this.state.s74 = (this.state.s86 & this.state.s74);
        // s89 = s2 & ~s34 seeds s138 and s140 = s89 ^ s26, and s140 is then read by s81, s127 and
        // s73.
        this.state.s89 = (this.state.s2 & ~this.state.s34);
        this.state.s138 = (this.state.s26 & this.state.s89);
        this.state.s138 = this.state.s34 ^ this.state.s138;
        this.state.s138 = (this.state.s138 | this.state.s10);
        this.state.s140 = this.state.s89 ^ this.state.s26;
        this.state.s81 = this.state.s10 & this.state.s140;
        this.state.s81 = this.state.s127 ^ this.state.s81;
        this.state.s81 = (this.state.s86 & this.state.s81);
        this.state.s127 = (this.state.s140 & ~this.state.s10);
        this.state.s73 = this.state.s140 ^ this.state.s73;
        this.state.s74 = this.state.s73 ^ this.state.s74;
        this.state.s74 = (this.state.s74 & ~this.state.s105);
        this.state.s89 = (this.state.s26 & this.state.s89);
        this.state.s138 = this.state.s89 ^ this.state.s138;
        this.state.s138 = (this.state.s86 & this.state.s138);
        // s89 becomes s34 ^ s2 and is used with s26, s10 and s137 for s73, with s127 for s81, and
        // with s10 for the s145 and s74 chain that is accumulated into s39.
        this.state.s89 = this.state.s34 ^ this.state.s2;
        this.state.s73 = (this.state.s26 & ~this.state.s89);
        this.state.s73 = this.state.s137 ^ this.state.s73;
        this.state.s73 = (this.state.s10 & this.state.s73);
        this.state.s73 = this.state.s71 ^ this.state.s73;
        this.state.s73 = (this.state.s86 & ~this.state.s73);
        this.state.s127 = this.state.s89 ^ this.state.s127;
        this.state.s81 = this.state.s127 ^ this.state.s81;
        this.state.s81 = this.state.s81 | this.state.s105;
        this.state.s127 = this.state.s89 ^ this.state.s10;
        this.state.s145 = this.state.s127 ^ this.state.s145;
        this.state.s74 = this.state.s145 ^ this.state.s74;
        // s39 ^= s74 starts the block over s39, s31, s47, s63, s61, s23 and s55, which reads the
        // s31/s55 combinations computed earlier.
        this.state.s39 = this.state.s74 ^ this.state.s39;
        this.state.s74 = this.state.s39 | this.state.s31;
        this.state.s74 = (this.state.s74 & ~this.state.s47);
        // s152 still holds s47 & s65 and becomes s63 & ~((s31 & ~s39) ^ s152); it absorbs one more
        // s80 term below and is not read again in this method.
        this.state.s145 = (this.state.s31 & ~this.state.s39);
        this.state.s152 = this.state.s145 ^ this.state.s152;
        this.state.s152 = (this.state.s63 & ~this.state.s152);
        // s145 and s127 both get (s65 ^ (s39 | s31)) & s47; s127 keeps it while s145 continues
        // with s68 and a mask under s63.
        this.state.s145 = this.state.s39 | this.state.s31;
        this.state.s145 = this.state.s65 ^ this.state.s145;
        this.state.s127 = (this.state.s145 & this.state.s47);
        this.state.s145 = (this.state.s145 & this.state.s47);
        this.state.s71 = this.state.s39 | this.state.s31;
        this.state.s71 = this.state.s151 ^ this.state.s71;
        this.state.s137 = this.state.s47 & ~this.state.s71;
        this.state.s136 = this.state.s39 | this.state.s136;
        this.state.s136 = this.state.s31 ^ this.state.s136;
        // s61 ^ (s61 & ~s39) keeps the bits of s61 that are also in s39, so s128 = s61 & s39.
        // Example: s61 = 1100 and s39 = 1010 give 1100 ^ 0100 = 1000.
        this.state.s128 = (this.state.s61 & ~this.state.s39);
        this.state.s128 = this.state.s61 ^ this.state.s128;
        this.state.s160 = (this.state.s128 & ~this.state.s31);
        this.state.s94 = (this.state.s128 & ~this.state.s23);
        this.state.s68 = (this.state.s65 & ~this.state.s39);
        this.state.s68 = this.state.s97 ^ this.state.s68;
        this.state.s145 = this.state.s68 ^ this.state.s145;
        this.state.s145 = (this.state.s63 & ~this.state.s145);
        // (s39 | s61) ^ s61 equals s39 & ~s61, and s76 and s68 both get that value ANDed with s31.
        this.state.s68 = this.state.s39 | this.state.s61;
        this.state.s68 = this.state.s61 ^ this.state.s68;
        this.state.s76 = (this.state.s68 & this.state.s31);
        this.state.s68 = (this.state.s68 & this.state.s31);
        // s64 = s39 | s141, where s141 holds s55 & ~s31; it is ORed with s47 for s80 and XORed
        // into s127 before s141 itself is rebuilt as s65 ^ (s39 | s141).
        this.state.s64 = this.state.s39 | this.state.s141;
        this.state.s80 = this.state.s47 | this.state.s64;
        this.state.s80 = this.state.s71 ^ this.state.s80;
        this.state.s152 = this.state.s80 ^ this.state.s152;
        this.state.s127 = this.state.s64 ^ this.state.s127;
        this.state.s127 = (this.state.s63 & ~this.state.s127);
        this.state.s141 = this.state.s39 | this.state.s141;
        this.state.s141 = this.state.s65 ^ this.state.s141;
        this.state.s137 = this.state.s141 ^ this.state.s137;
        // s64 is reused as ((s31 & ~s39) ^ s142) masked by ~s47, XORed with the new s141 and
        // selected by s63, and it later gains the s56 term.
        this.state.s64 = (this.state.s31 & ~this.state.s39);
        this.state.s64 = this.state.s142 ^ this.state.s64;
        this.state.s64 = (this.state.s64 & ~this.state.s47);
        this.state.s64 = this.state.s141 ^ this.state.s64;
        this.state.s64 = (this.state.s63 & this.state.s64);
        // s80 = s55 ^ (s77 & ~s39) flows into s74 and s145; s74 then restarts from s77 & ~s39 for
        // the s80 rebuild further on.
        this.state.s80 = (this.state.s77 & ~this.state.s39);
        this.state.s80 = this.state.s55 ^ this.state.s80;
        this.state.s74 = this.state.s80 ^ this.state.s74;
        this.state.s145 = this.state.s74 ^ this.state.s145;
        this.state.s74 = (this.state.s77 & ~this.state.s39);
        // s71 = s23 | (s31 & ~(s39 | s61)), while s124 and s56 build the s64 addition from s39 |
        // s65 and s39 | s97.
        this.state.s71 = this.state.s39 | this.state.s61;
        this.state.s71 = (this.state.s31 & ~this.state.s71);
        this.state.s71 = this.state.s23 | this.state.s71;
        this.state.s124 = this.state.s39 | this.state.s65;
        this.state.s56 = this.state.s39 | this.state.s97;
        this.state.s56 = this.state.s151 ^ this.state.s56;
        this.state.s56 = (this.state.s47 & ~this.state.s56);
        this.state.s56 = this.state.s124 ^ this.state.s56;
        this.state.s64 = this.state.s56 ^ this.state.s64;
        // s65 is reshaped with s39, s47, s56 and s63 and then XORed with the s136 term; s56 is
        // recomputed as (s39 | s97) ^ s97, which is s39 & ~s97.
        this.state.s65 = this.state.s65 ^ this.state.s39;
        this.state.s65 = (this.state.s65 & this.state.s47);
        this.state.s56 = this.state.s39 | this.state.s97;
        this.state.s56 = this.state.s97 ^ this.state.s56;
        this.state.s65 = this.state.s56 ^ this.state.s65;
        this.state.s65 = (this.state.s63 & this.state.s65);
        this.state.s124 = (this.state.s56 & ~this.state.s47);
        this.state.s124 = this.state.s141 ^ this.state.s124;
        this.state.s127 = this.state.s124 ^ this.state.s127;
        // s77 (still s31 & ~s55) is narrowed by ~s39, XORed with s151 (s55 & s31), and used for
        // the s151 and s137 terms.
        this.state.s77 = (this.state.s77 & ~this.state.s39);
        this.state.s77 = this.state.s151 ^ this.state.s77;
        this.state.s151 = (this.state.s47 & ~this.state.s77);
        this.state.s151 = this.state.s136 ^ this.state.s151;
        this.state.s136 = this.state.s39 | this.state.s55;
        this.state.s136 = (this.state.s47 & ~this.state.s136);
        this.state.s136 = this.state.s80 ^ this.state.s136;
        this.state.s65 = this.state.s136 ^ this.state.s65;
        this.state.s136 = this.state.s39 | this.state.s61;
        this.state.s80 = (this.state.s47 & ~this.state.s39);
        this.state.s80 = this.state.s74 ^ this.state.s80;
        this.state.s80 = (this.state.s63 & ~this.state.s80);
        this.state.s80 = this.state.s151 ^ this.state.s80;
        // s151 now holds s61 ^ s39; s160 ends as s23 | (s151 ^ ((s61 & s39) & ~s31)) and s142 as
        // s23 | (s151 ^ (s31 | (s61 & ~s39))).
        this.state.s151 = this.state.s61 ^ this.state.s39;
        this.state.s160 = this.state.s151 ^ this.state.s160;
        this.state.s160 = this.state.s23 | this.state.s160;
        // s97 (still s31 & ~s55) gains s39 by XOR, is selected by s47 and s63, and is combined
        // with s137.
        this.state.s97 = this.state.s97 ^ this.state.s39;
        this.state.s97 = (this.state.s97 & this.state.s47);
        this.state.s97 = this.state.s56 ^ this.state.s97;
        this.state.s97 = (this.state.s63 & ~this.state.s97);
        this.state.s97 = this.state.s137 ^ this.state.s97;
        // s137 is rebuilt from s142 ^ s39, masked by s47 and s63, and XORed with a term built from
        // s142 & ~s39, before s142 is reused for the s61 term.
        this.state.s137 = this.state.s142 ^ this.state.s39;
        this.state.s137 = (this.state.s47 & ~this.state.s137);
        this.state.s137 = this.state.s77 ^ this.state.s137;
        this.state.s137 = (this.state.s63 & this.state.s137);
        this.state.s142 = (this.state.s142 & ~this.state.s39);
        this.state.s142 = this.state.s31 ^ this.state.s142;
        this.state.s142 = (this.state.s47 & ~this.state.s142);
        this.state.s137 = this.state.s142 ^ this.state.s137;
        this.state.s142 = (this.state.s61 & ~this.state.s39);
        this.state.s142 = this.state.s31 | this.state.s142;
        this.state.s142 = this.state.s151 ^ this.state.s142;
        this.state.s142 = this.state.s23 | this.state.s142;
        // Returns to the s26, s34, s2 and s10 terms: s88 and s67 are accumulated into s113, s67 is
        // recycled as s140 ^ (s10 & s89), and the combined s138 and s81 chain is XORed into s43.
        this.state.s88 = this.state.s89 ^ this.state.s88;
        this.state.s67 = this.state.s88 ^ this.state.s67;
        this.state.s113 = this.state.s67 ^ this.state.s113;
        this.state.s67 = (this.state.s10 & this.state.s89);
        this.state.s67 = this.state.s140 ^ this.state.s67;
        this.state.s138 = this.state.s67 ^ this.state.s138;
        this.state.s81 = this.state.s138 ^ this.state.s81;
        this.state.s43 = this.state.s81 ^ this.state.s43;
        // s43 now masks the s5/s51 combinations stored earlier: s135 = s5 | s51, s159 = s5 & ~s51,
        // s112 = s5 & s51 and s164 = s51 & ~s5. s81 and s138 both start as s135 & ~s43.
        this.state.s81 = (this.state.s135 & ~this.state.s43);
        this.state.s138 = (this.state.s135 & ~this.state.s43);
        this.state.s138 = this.state.s159 ^ this.state.s138;
        // s121, the chained s62 result, selects among these terms: s67, s140, s77, s74, s141, s139
        // and s104 take the form s121 & x or s121 & ~x, and s35 then masks the combined values.
        this.state.s67 = (this.state.s121 & this.state.s138);
        this.state.s140 = (this.state.s112 & ~this.state.s43);
        this.state.s140 = (this.state.s121 & this.state.s140);
        this.state.s88 = (this.state.s129 & ~this.state.s43);
        this.state.s88 = this.state.s164 ^ this.state.s88;
        this.state.s88 = (this.state.s35 & ~this.state.s88);
        // Several terms repeat s5 & ~s43 (s56, s74, s124, s104, s164) or s43 | s5 (s77, s135);
        // each copy then continues differently, so they are independent.
        this.state.s77 = this.state.s43 | this.state.s5;
        this.state.s77 = this.state.s51 ^ this.state.s77;
        this.state.s77 = (this.state.s121 & this.state.s77);
        this.state.s56 = (this.state.s5 & ~this.state.s43);
        this.state.s56 = this.state.s51 ^ this.state.s56;
        this.state.s74 = (this.state.s5 & ~this.state.s43);
        this.state.s74 = this.state.s135 ^ this.state.s74;
        this.state.s74 = (this.state.s121 & this.state.s74);
        this.state.s124 = (this.state.s5 & ~this.state.s43);
        this.state.s124 = this.state.s159 ^ this.state.s124;
        this.state.s74 = this.state.s124 ^ this.state.s74;
        this.state.s74 = (this.state.s35 & ~this.state.s74);
        this.state.s124 = this.state.s43 | this.state.s112;
        this.state.s141 = (this.state.s121 & ~this.state.s124);
        // s104 is reused repeatedly: s129 ^ s43 into s140, then an s121-ORed term into s139, then
        // (s43 | s118) & s121 into s88, and finally s121 & ~(s118 ^ (s5 & ~s43)).
        this.state.s104 = this.state.s129 ^ this.state.s43;
        this.state.s140 = this.state.s104 ^ this.state.s140;
        this.state.s104 = (this.state.s135 & ~this.state.s43);
        this.state.s104 = this.state.s5 ^ this.state.s104;
        this.state.s104 = (this.state.s104 | this.state.s121);
        this.state.s104 = this.state.s56 ^ this.state.s104;
        this.state.s139 = this.state.s118 ^ this.state.s43;
        this.state.s139 = (this.state.s121 & this.state.s139);
        this.state.s139 = this.state.s81 ^ this.state.s139;
        this.state.s139 = (this.state.s35 & ~this.state.s139);
        this.state.s139 = this.state.s104 ^ this.state.s139;
        this.state.s104 = this.state.s43 | this.state.s118;
        this.state.s104 = (this.state.s121 & this.state.s104);
        this.state.s104 = this.state.s138 ^ this.state.s104;
        this.state.s88 = this.state.s104 ^ this.state.s88;
        this.state.s104 = (this.state.s5 & ~this.state.s43);
        this.state.s104 = this.state.s118 ^ this.state.s104;
        this.state.s104 = (this.state.s121 & ~this.state.s104);
        this.state.s129 = (this.state.s129 & ~this.state.s43);
        this.state.s129 = this.state.s135 ^ this.state.s129;
        // s135 = s27 & ~(s140 ^ (s35 & (s124 ^ ((s112 ^ (s43 | s5)) | s121)))) is later XORed with
        // s74 and s86, and the result stays in s135.
        this.state.s135 = this.state.s43 | this.state.s5;
        this.state.s135 = this.state.s112 ^ this.state.s135;
        this.state.s135 = (this.state.s135 | this.state.s121);
        this.state.s135 = this.state.s124 ^ this.state.s135;
        this.state.s135 = (this.state.s35 & this.state.s135);
        this.state.s135 = this.state.s140 ^ this.state.s135;
        this.state.s135 = (this.state.s27 & ~this.state.s135);
        // s159 becomes s112 ^ (s43 | s159) and feeds s67; it is then reused as s164 ^ s43 for
        // s140, s56 and a final term masked under s27.
        this.state.s159 = this.state.s43 | this.state.s159;
        this.state.s159 = this.state.s112 ^ this.state.s159;
        this.state.s67 = this.state.s159 ^ this.state.s67;
        this.state.s159 = this.state.s164 ^ this.state.s43;
        this.state.s140 = (this.state.s121 & this.state.s159);
        this.state.s140 = this.state.s56 ^ this.state.s140;
        this.state.s56 = this.state.s159 ^ this.state.s121;
        this.state.s74 = this.state.s56 ^ this.state.s74;
        this.state.s135 = this.state.s74 ^ this.state.s135;
        this.state.s135 = (this.state.s135 ^ this.state.s86);
        this.state.s159 = (this.state.s121 & ~this.state.s159);
        this.state.s159 = this.state.s129 ^ this.state.s159;
        this.state.s159 = (this.state.s35 & this.state.s159);
        this.state.s159 = this.state.s164 ^ this.state.s159;
        this.state.s159 = (this.state.s27 & ~this.state.s159);
        // s164 = s5 ^ (s5 & ~s43), which equals s5 & s43, and with s104 and s67 it forms the value
        // that joins s159 in the XOR into s46. Example: s5 = 1100 and s43 = 1010 give 1100 ^ 0100
        // = 1000.
        this.state.s164 = (this.state.s5 & ~this.state.s43);
        this.state.s164 = this.state.s5 ^ this.state.s164;
        this.state.s104 = this.state.s164 ^ this.state.s104;
        this.state.s104 = (this.state.s35 & ~this.state.s104);
        this.state.s104 = this.state.s67 ^ this.state.s104;
        this.state.s159 = this.state.s104 ^ this.state.s159;
        this.state.s46 = this.state.s159 ^ this.state.s46;
        // s77 = s139 ^ ((s140 ^ (s35 & ~(s77 ^ (s112 ^ (s43 | s51))))) & s27) is accumulated into
        // s6.
        this.state.s159 = this.state.s43 | this.state.s51;
        this.state.s159 = this.state.s112 ^ this.state.s159;
        this.state.s77 = this.state.s159 ^ this.state.s77;
        this.state.s77 = (this.state.s35 & ~this.state.s77);
        this.state.s77 = this.state.s140 ^ this.state.s77;
        this.state.s77 = (this.state.s77 & this.state.s27);
        this.state.s77 = this.state.s139 ^ this.state.s77;
        this.state.s6 = this.state.s77 ^ this.state.s6;
        // s77 is reused as s43 | s5 and XORed into s141 (s121 & ~(s43 | s112)); with s118 & ~s43
        // under s35 and s27 and the s88 term, the result goes into s20.
        this.state.s77 = this.state.s43 | this.state.s5;
        this.state.s141 = this.state.s77 ^ this.state.s141;
        this.state.s118 = (this.state.s118 & ~this.state.s43);
        this.state.s118 = (this.state.s35 & this.state.s118);
        this.state.s118 = this.state.s141 ^ this.state.s118;
        this.state.s118 = (this.state.s27 & this.state.s118);
        this.state.s118 = this.state.s88 ^ this.state.s118;
        this.state.s20 = this.state.s118 ^ this.state.s20;
        // s89 (s34 ^ s2) is narrowed by s26 and XORed with s157 (s2 & ~s34); through s103, s105
        // and s113 the sum is accumulated into s45.
        this.state.s89 = (this.state.s26 & this.state.s89);
        this.state.s89 = (this.state.s157 ^ this.state.s89);
        this.state.s103 = this.state.s89 ^ this.state.s103;
        this.state.s103 = (this.state.s105 | this.state.s103);
        this.state.s103 = this.state.s113 ^ this.state.s103;
        this.state.s45 = this.state.s103 ^ this.state.s45;
        // The last steps pair s45 with s29 and s53: s103 = s45 | s29, s113 = s29 ^ (s53 | s103),
        // s89 = (s53 | s45) ^ s45, which is s53 & ~s45, and s157 = s45 & ~s53. Example: s45 = 1100
        // and s53 = 1010 give s89 = 0010 and s157 = 0100.
        this.state.s103 = (this.state.s45 | this.state.s29);
        this.state.s113 = (this.state.s53 | this.state.s103);
        this.state.s113 = this.state.s29 ^ this.state.s113;
        this.state.s89 = (this.state.s53 | this.state.s45);
        this.state.s89 = this.state.s45 ^ this.state.s89;
        this.state.s157 = (this.state.s45 & ~this.state.s53);
    }
}
