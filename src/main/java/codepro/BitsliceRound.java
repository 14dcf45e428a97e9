/*
 * Runs a long fixed Boolean circuit over the many numbered words of a shared CipherState, changing
 * them in place each time processBlock is called. The constructor keeps the CipherState reference,
 * and processBlock is one straight-line sequence of AND, OR, XOR and AND-NOT assignments on its
 * fields. Each operator acts bit by bit, so bit k of every result depends only on bit k of the
 * words it reads, and every bit position runs the same circuit on its own. The sequence repeats
 * one pattern: a computed value is folded into one word with XOR, and a batch of scratch words is
 * then derived from that freshly changed word. Statement order is therefore what carries data from
 * one step to the next. Whatever the method leaves in the fields is what the next reader of the
 * same CipherState sees.
 */
package codepro;

/**
 * A BlockTransform whose processBlock ignores both arrays and works only on the CipherState given at
 * construction.
 */
final class BitsliceRound
  implements BlockTransform
{
  /**
   * Held by reference and never reassigned, so every write in processBlock lands in the caller's
   * CipherState object itself. Two BitsliceRound instances built on the same CipherState act on
   * the same words, and a call on either changes what the other reads.
   */
  private final CipherState state;

  /**
   * Stores the state without checking it. A null here only surfaces when processBlock dereferences
   * the field in its first statement, which then throws NullPointerException.
   */
  BitsliceRound(CipherState cipherState)
  {
    this.state = cipherState;
  }

  /**
   * Runs one bitsliced round over the shared state words in place.
   * The byte arrays are not read or written here.
   */
  @Override
  public final void processBlock(byte[] input, byte[] output)
  {
    // The first four statements fold one value into w31: new w31 = w31 ^ (w140 ^ (w164 & ~(w83 ^
    // w81))). For one bit with w83=1, w81=0, w164=0 and w140=1, w83^w81 is 1, its complement is 0,
    // ANDing w164 gives 0 and XORing w140 gives 1, so that bit of w31 flips. w83, w81 and w140 are
    // read here before the statements below reuse them as scratch.
    this.state.w83 ^= this.state.w81;
    this.state.w83 = (this.state.w164 & ~this.state.w83);
    this.state.w83 ^= this.state.w140;
    this.state.w31 ^= this.state.w83;
    // Down to the w145 update, nearly every assignment derives a scratch word from the new w31
    // together with w63, w39 and w15. This method never assigns w63, w39 or w15, and it does not
    // write w31 again after this point. Recomputing any of these expressions later therefore gives
    // the same bits.
    this.state.w83 = (this.state.w15 | this.state.w31);
    this.state.w140 = (this.state.w63 | this.state.w31);
    this.state.w81 = (this.state.w31 & this.state.w63);
    this.state.w18 = (this.state.w39 & this.state.w81);
    // w155 is w63 ^ w31, and w153 is (w39 & ~w155) ^ w140, where w140 still holds w63 | w31 from
    // just above. Example bits w63=1, w31=0, w39=0: w155=1, w39 & ~w155 = 0 and w140 = 1, so w153
    // = 1. w153 must be formed before w140 is reassigned a few statements on.
    this.state.w155 = (this.state.w63 ^ this.state.w31);
    this.state.w153 = (this.state.w39 & ~this.state.w155);
    this.state.w153 ^= this.state.w140;
    // (w39 & w155) ^ w155 reduces to w155 & ~w39. Where w155 is 1 the result is the complement of
    // w39, and where it is 0 the result is 0. Example with four bit positions, w39=1100 and
    // w155=1010: w39 & w155 = 1000, XOR 1010 gives 0010, which equals 1010 & 0011.
    this.state.w48 = (this.state.w39 & this.state.w155);
    this.state.w48 ^= this.state.w155;
    this.state.w160 = (this.state.w39 & ~this.state.w155);
    this.state.w95 = (this.state.w155 ^ this.state.w39);
    this.state.w58 = (this.state.w39 & ~this.state.w31);
    // w178 and the next w140 both start from w39 & w31 but are XORed with different words. w178
    // takes w63 | w31 from above, and w140 takes w31 & w63, which w81 still holds. Both must
    // therefore run before w81 is replaced by w31 & w15 in the statement after them.
    this.state.w178 = (this.state.w39 & this.state.w31);
    this.state.w178 ^= this.state.w140;
    this.state.w140 = (this.state.w39 & this.state.w31);
    this.state.w140 ^= this.state.w81;
    this.state.w81 = (this.state.w31 & this.state.w15);
    // w179 is w63 & ~w31, and w181 = w179 | w31 simplifies to w63 | w31, because bits where w31 is
    // 1 come from w31 and the rest come from w63. w180 and the later reassignment of w179 compute
    // the same w39 & ~w179. The two words agree until w180 is XORed with w185 a few statements on.
    this.state.w179 = (this.state.w63 & ~this.state.w31);
    this.state.w180 = (this.state.w39 & ~this.state.w179);
    this.state.w181 = (this.state.w179 | this.state.w31);
    this.state.w182 = (this.state.w39 & this.state.w181);
    this.state.w182 ^= this.state.w179;
    // w147 must absorb w181 before the next statement overwrites w181 with w39 & w181. Swapping
    // the two would fold the masked value into w147 instead.
    this.state.w147 ^= this.state.w181;
    this.state.w181 = (this.state.w39 & this.state.w181);
    this.state.w181 ^= this.state.w155;
    this.state.w179 = (this.state.w39 & ~this.state.w179);
    this.state.w155 = (this.state.w39 & this.state.w31);
    this.state.w155 ^= this.state.w63;
    this.state.w183 = (this.state.w39 & ~this.state.w31);
    // w184 is w31 & ~w63, and w185 = w31 & ~w184 reduces to w31 & w63. For w31=1, w63=0, w184 is 1
    // and w185 is 0; for w31=1, w63=1, w184 is 0 and w185 is 1. w180 and w85 thus receive the same
    // bits that w81 held before it was replaced.
    this.state.w184 = (this.state.w31 & ~this.state.w63);
    this.state.w185 = (this.state.w31 & ~this.state.w184);
    this.state.w180 ^= this.state.w185;
    this.state.w85 ^= this.state.w185;
    // (w39 & ~w184) ^ w184 is w39 | w184. Wherever w184 is 1 the AND term is 0 and the XOR yields
    // 1; elsewhere the result is w39. Example w39=1100, w184=1010: 0100 ^ 1010 = 1110.
    this.state.w185 = (this.state.w39 & ~this.state.w184);
    this.state.w185 ^= this.state.w184;
    this.state.w183 ^= this.state.w184;
    this.state.w186 = (this.state.w39 & ~this.state.w184);
    this.state.w186 ^= this.state.w31;
    this.state.w187 = (this.state.w184 ^ this.state.w39);
    // A separate step begins: w145 absorbs w24 and then drives two chains. The first computes w188
    // with w40 as a per-bit gate (w40 & ~x is 0 wherever w40 is 0) and folds it into w107. w37
    // then takes the updated w107, so w37 changes by both the old w107 and w188.
    this.state.w145 ^= this.state.w24;
    this.state.w188 = (this.state.w145 & this.state.w149);
    this.state.w188 ^= this.state.w62;
    this.state.w188 = (this.state.w40 & ~this.state.w188);
    this.state.w188 ^= this.state.w170;
    this.state.w107 ^= this.state.w188;
    this.state.w37 ^= this.state.w107;
    // The second chain is gated by w40, then cleared wherever w32 is 1. It is combined with w103
    // after w103 has absorbed w25 ^ w145, and the result is folded into w89. Many later chains use
    // w89 as a gate, so this update must come before them.
    this.state.w120 ^= this.state.w145;
    this.state.w120 = (this.state.w40 & ~this.state.w120);
    this.state.w120 ^= this.state.w77;
    this.state.w120 = (this.state.w120 & ~this.state.w32);
    this.state.w25 ^= this.state.w145;
    this.state.w103 ^= this.state.w25;
    this.state.w120 ^= this.state.w103;
    this.state.w89 ^= this.state.w120;
    // w0 has its bits cleared where w129 is 1, in place. The later reads of w0 (into w169, the w19
    // chain and w71) therefore all see the masked value, not the one the round started with. The
    // chain through w169 and w109 then ends by changing w42.
    this.state.w0 = (this.state.w0 & ~this.state.w129);
    this.state.w169 ^= this.state.w0;
    this.state.w109 ^= this.state.w169;
    this.state.w109 = (this.state.w75 & ~this.state.w109);
    this.state.w109 ^= this.state.w16;
    this.state.w42 ^= this.state.w109;
    // With w42 updated, the statements down to the w21 update build many terms of the form w42 & x
    // or w42 & ~x, most of them then gated by w26 and by w124. w124 enters through OR or AND-NOT.
    // An OR forces a 1 wherever w124 is 1, while x & ~w124 forces a 0 there, so one w124 bit picks
    // between a constant and the computed value.
    this.state.w109 = (this.state.w152 ^ this.state.w42);
    this.state.w80 = (this.state.w42 & ~this.state.w80);
    // w141 becomes w26 & ~((w42 & w141) ^ w151). Where w26 is 0 the bit is 0 whatever the rest;
    // where w26 is 1 it is the complement of the inner value. Example bits w42=1, w141=1, w151=0,
    // w26=1: the inner value is 1, so the result is 0.
    this.state.w141 = (this.state.w42 & this.state.w141);
    this.state.w141 ^= this.state.w151;
    this.state.w141 = (this.state.w26 & ~this.state.w141);
    this.state.w151 = (this.state.w42 & ~this.state.w34);
    this.state.w151 ^= this.state.w13;
    this.state.w151 = (this.state.w26 & this.state.w151);
    this.state.w13 = (this.state.w42 & this.state.w50);
    this.state.w13 ^= this.state.w59;
    this.state.w144 = (this.state.w42 & this.state.w144);
    this.state.w144 = (this.state.w26 & this.state.w144);
    this.state.w144 ^= this.state.w80;
    this.state.w144 = (this.state.w124 | this.state.w144);
    this.state.w78 = (this.state.w42 & this.state.w78);
    this.state.w78 ^= this.state.w138;
    this.state.w27 = (this.state.w42 & this.state.w27);
    this.state.w27 = (this.state.w26 & ~this.state.w27);
    this.state.w165 = (this.state.w42 & ~this.state.w165);
    this.state.w165 ^= this.state.w152;
    this.state.w165 = (this.state.w26 & ~this.state.w165);
    this.state.w165 ^= this.state.w78;
    this.state.w165 = (this.state.w124 | this.state.w165);
    this.state.w52 = (this.state.w42 & ~this.state.w52);
    this.state.w52 ^= this.state.w137;
    this.state.w141 ^= this.state.w52;
    this.state.w165 ^= this.state.w141;
    // w7 is changed by the combined w165 ^ w141 terms, and the statements right after take
    // products of the new w7 with w37. w52 = (w37 | w7) & ~w37 reduces to w7 & ~w37, the same
    // value w165 gets. w81 is gated here from the w31 & w15 it has held since the first step.
    this.state.w7 ^= this.state.w165;
    this.state.w81 = (this.state.w7 & ~this.state.w81);
    this.state.w165 = (this.state.w7 & ~this.state.w37);
    this.state.w141 = (this.state.w37 | this.state.w7);
    this.state.w52 = (this.state.w141 & ~this.state.w37);
    this.state.w137 = (this.state.w7 & this.state.w37);
    this.state.w78 = (this.state.w37 & ~this.state.w7);
    this.state.w79 = (this.state.w42 & this.state.w79);
    this.state.w79 ^= this.state.w106;
    this.state.w151 ^= this.state.w79;
    this.state.w151 = (this.state.w124 | this.state.w151);
    this.state.w110 = (this.state.w42 & ~this.state.w110);
    this.state.w110 ^= this.state.w116;
    this.state.w110 = (this.state.w26 & this.state.w110);
    this.state.w110 ^= this.state.w13;
    this.state.w151 ^= this.state.w110;
    // w47 takes w151 ^ w110, and the very next statement reads it to form w85 = w47 & ~w85. The
    // w85 read there is the value from the w185 fold near the start, and it is later XORed with
    // w179 before feeding the w86 update.
    this.state.w47 ^= this.state.w151;
    this.state.w85 = (this.state.w47 & ~this.state.w85);
    this.state.w166 = (this.state.w42 & this.state.w166);
    this.state.w166 ^= this.state.w35;
    this.state.w166 = (this.state.w26 & this.state.w166);
    this.state.w166 ^= this.state.w109;
    this.state.w142 = (this.state.w42 & ~this.state.w142);
    this.state.w142 ^= this.state.w118;
    this.state.w73 = (this.state.w42 & ~this.state.w73);
    this.state.w73 ^= this.state.w69;
    this.state.w73 = (this.state.w26 & ~this.state.w73);
    this.state.w73 ^= this.state.w142;
    this.state.w73 = (this.state.w73 & ~this.state.w124);
    this.state.w73 ^= this.state.w166;
    // w161 takes the w73 result built from w142 and w166, in which x & ~w124 zeroes every bit
    // position where w124 is 1 before w166 is mixed in. The new w161 is read at once into w73 =
    // w161 | w134. That w73 is neither read nor written again until it absorbs w147 in the w117
    // step.
    this.state.w161 ^= this.state.w73;
    this.state.w73 = (this.state.w161 | this.state.w134);
    // w3 clears w42's bits from its old value and XORs w138. It then feeds w27 and w144 in turn,
    // ending in the update of w21. w21 is read again only in the w29 step, as w21 & ~w29.
    this.state.w3 = (this.state.w3 & ~this.state.w42);
    this.state.w3 ^= this.state.w138;
    this.state.w27 ^= this.state.w3;
    this.state.w144 ^= this.state.w27;
    this.state.w21 ^= this.state.w144;
    // w19 is first cleared where w0 (already masked by w129) is 1, then gated by w117 and XORed
    // with w131. The result reaches w38 through w128, and w38 then heads a long run of products
    // below.
    this.state.w19 = (this.state.w19 & ~this.state.w0);
    this.state.w19 = (this.state.w117 & ~this.state.w19);
    this.state.w19 ^= this.state.w131;
    this.state.w128 ^= this.state.w19;
    this.state.w38 ^= this.state.w128;
    // Products of the new w38 alternate with gates on w54, w76, w132, w56 and w46, through forms
    // such as x & ~w54, w54 | x, w76 | x, w132 | x, w56 & x and x & ~w46. w19 and w128 split one
    // value: w19 keeps its bits where w54 is 0, and w128 is forced to 1 where w54 is 1.
    this.state.w128 = (this.state.w38 & ~this.state.w66);
    this.state.w128 ^= this.state.w43;
    this.state.w19 = (this.state.w128 & ~this.state.w54);
    this.state.w128 = (this.state.w54 | this.state.w128);
    this.state.w131 = (this.state.w157 ^ this.state.w38);
    this.state.w144 = (this.state.w131 & ~this.state.w54);
    this.state.w111 ^= this.state.w131;
    this.state.w27 = (this.state.w125 ^ this.state.w38);
    this.state.w27 = (this.state.w27 & ~this.state.w54);
    this.state.w3 = (this.state.w38 & this.state.w164);
    this.state.w3 ^= this.state.w43;
    this.state.w88 = (this.state.w88 | this.state.w38);
    this.state.w88 ^= this.state.w17;
    this.state.w143 = (this.state.w38 | this.state.w143);
    this.state.w143 ^= this.state.w104;
    this.state.w143 = (this.state.w132 | this.state.w143);
    this.state.w104 = (this.state.w57 ^ this.state.w38);
    this.state.w100 ^= this.state.w104;
    // w38 & ~w164 is formed here and again for w3 and for w131 further on. Neither w38 nor w164 is
    // written between those points, so all three see the same mask, each XORed with a different
    // word (w157, w139 and w125).
    this.state.w104 = (this.state.w38 & ~this.state.w164);
    this.state.w104 ^= this.state.w157;
    this.state.w90 = (this.state.w90 | this.state.w38);
    this.state.w90 ^= this.state.w96;
    this.state.w17 = (this.state.w68 | this.state.w38);
    this.state.w17 = (this.state.w132 | this.state.w17);
    this.state.w138 = (this.state.w38 & this.state.w43);
    this.state.w166 = (this.state.w138 & ~this.state.w54);
    this.state.w142 = (this.state.w38 & this.state.w30);
    this.state.w142 ^= this.state.w30;
    this.state.w144 ^= this.state.w142;
    this.state.w142 = (this.state.w38 & ~this.state.w91);
    this.state.w142 ^= this.state.w43;
    this.state.w19 ^= this.state.w142;
    this.state.w19 = (this.state.w76 | this.state.w19);
    this.state.w146 = (this.state.w38 & this.state.w146);
    this.state.w146 ^= this.state.w126;
    // This chain is gated twice, by w132 (AND-NOT) and then by w56, and ends by XORing w100. At
    // this point w100 is its old value with w57 ^ w38 folded in above, and the combined result
    // changes w112. w142 is then reused at once for unrelated scratch.
    this.state.w142 = (this.state.w133 & ~this.state.w38);
    this.state.w142 ^= this.state.w92;
    this.state.w142 = (this.state.w142 & ~this.state.w132);
    this.state.w142 ^= this.state.w113;
    this.state.w142 = (this.state.w56 & ~this.state.w142);
    this.state.w142 ^= this.state.w100;
    this.state.w112 ^= this.state.w142;
    this.state.w142 = (this.state.w38 & this.state.w30);
    this.state.w142 = (this.state.w142 & ~this.state.w54);
    this.state.w100 = (this.state.w38 & ~this.state.w30);
    this.state.w100 ^= this.state.w43;
    this.state.w100 = (this.state.w100 & ~this.state.w54);
    this.state.w100 ^= this.state.w104;
    this.state.w100 = (this.state.w100 & ~this.state.w76);
    this.state.w100 ^= this.state.w3;
    // w46 | x sets the bit to 1 wherever w46 is 1, so w100, w27 and w91 all become constant in
    // those positions; w57 instead uses x & ~w46, which zeroes them there. Each of the four later
    // reaches a different word: w9, w61, w121 and w129. The choice between OR and AND-NOT decides
    // which constant each one contributes where w46 is set.
    this.state.w100 = (this.state.w46 | this.state.w100);
    this.state.w3 = (this.state.w38 & this.state.w126);
    this.state.w17 ^= this.state.w3;
    this.state.w17 = (this.state.w56 & this.state.w17);
    this.state.w3 = (this.state.w38 & ~this.state.w164);
    this.state.w3 ^= this.state.w139;
    this.state.w104 = (this.state.w54 | this.state.w3);
    this.state.w142 ^= this.state.w3;
    this.state.w150 = (this.state.w150 | this.state.w38);
    this.state.w150 ^= this.state.w87;
    this.state.w150 = (this.state.w150 & ~this.state.w132);
    this.state.w150 ^= this.state.w88;
    this.state.w88 = (this.state.w38 & this.state.w164);
    this.state.w88 ^= this.state.w139;
    this.state.w27 ^= this.state.w88;
    this.state.w27 = (this.state.w76 | this.state.w27);
    this.state.w27 ^= this.state.w144;
    this.state.w27 = (this.state.w27 | this.state.w46);
    this.state.w144 = (this.state.w38 & this.state.w157);
    this.state.w144 ^= this.state.w139;
    this.state.w65 = (this.state.w38 & this.state.w65);
    this.state.w65 ^= this.state.w70;
    this.state.w143 ^= this.state.w65;
    this.state.w65 = (this.state.w38 & ~this.state.w139);
    this.state.w65 ^= this.state.w157;
    this.state.w148 ^= this.state.w65;
    this.state.w166 ^= this.state.w65;
    this.state.w166 = (this.state.w166 & ~this.state.w76);
    // w57 ORs w38 into its old value, then runs through w70, w132, w90 and w56 before adding w143,
    // and the total updates w51. w143 at this point already holds w65 from the statement before,
    // so that XOR must stay ahead of it.
    this.state.w57 = (this.state.w57 | this.state.w38);
    this.state.w57 ^= this.state.w70;
    this.state.w57 = (this.state.w132 | this.state.w57);
    this.state.w57 ^= this.state.w90;
    this.state.w57 = (this.state.w56 & this.state.w57);
    this.state.w57 ^= this.state.w143;
    this.state.w51 ^= this.state.w57;
    // w57 is rebuilt from (w38 & w30) ^ w91, using the old w91. The w91 line after it reads this
    // new w57, and the later w57 = w54 | w57 reads the same value. Reordering these three
    // statements would change what each captures.
    this.state.w57 = (this.state.w38 & this.state.w30);
    this.state.w57 ^= this.state.w91;
    this.state.w91 = (this.state.w54 & ~this.state.w57);
    this.state.w91 ^= this.state.w65;
    this.state.w91 = (this.state.w91 & ~this.state.w76);
    this.state.w91 ^= this.state.w142;
    this.state.w91 = (this.state.w46 | this.state.w91);
    this.state.w57 = (this.state.w54 | this.state.w57);
    this.state.w57 ^= this.state.w138;
    this.state.w57 = (this.state.w76 | this.state.w57);
    this.state.w57 ^= this.state.w148;
    this.state.w57 = (this.state.w57 & ~this.state.w46);
    // w148 is built from the original w66, which is only replaced by w38 & ~w66 further down. Its
    // sum with the w19 and w100 chains changes w9, which is then paired with w134 and w63 just
    // below.
    this.state.w148 = (this.state.w38 & ~this.state.w66);
    this.state.w148 = (this.state.w54 | this.state.w148);
    this.state.w148 ^= this.state.w144;
    this.state.w19 ^= this.state.w148;
    this.state.w100 ^= this.state.w19;
    this.state.w9 ^= this.state.w100;
    this.state.w100 = (this.state.w9 ^ this.state.w134);
    this.state.w19 = (this.state.w100 & ~this.state.w63);
    this.state.w148 = (this.state.w134 & ~this.state.w9);
    this.state.w144 = (this.state.w148 & this.state.w63);
    // w138 is computed exactly as w148 was two statements up (w134 & ~w9). The pair after it,
    // (w134 & w9) ^ w9, reduces to w9 & ~w134. Example w134=1100, w9=1010: w134 & w9 = 1000, XOR
    // 1010 gives 0010, while w134 & ~w9 = 0100.
    this.state.w138 = (this.state.w134 & ~this.state.w9);
    this.state.w142 = (this.state.w134 & this.state.w9);
    this.state.w142 ^= this.state.w9;
    this.state.w19 ^= this.state.w142;
    // w19 is gated by the w89 value updated in the second step, so it is 0 wherever w89 is 0. It
    // stays untouched until it joins w102 and w95 near the end, in the chain that updates w30.
    this.state.w19 = (this.state.w89 & ~this.state.w19);
    // The w133 chain reads w38 and ends in w55. The block after it, down to the w124 update, gates
    // scratch words made in the first step (w179, w180, w182 to w187 and others) with w55, w47 and
    // w89. It changes w86, w10 and w124 and builds w187.
    this.state.w133 = (this.state.w38 & ~this.state.w133);
    this.state.w133 ^= this.state.w126;
    this.state.w133 = (this.state.w132 | this.state.w133);
    this.state.w133 ^= this.state.w146;
    this.state.w133 = (this.state.w56 & ~this.state.w133);
    this.state.w133 ^= this.state.w150;
    this.state.w55 ^= this.state.w133;
    // w140 still holds (w39 & w31) ^ w81 from the first step. It is ANDed with w55, XORed with
    // w153 and gated by w47, then absorbs w179 and is gated again by w89 before w85 is added and
    // the result changes w86.
    this.state.w140 = (this.state.w140 & this.state.w55);
    this.state.w140 ^= this.state.w153;
    this.state.w140 = (this.state.w47 & ~this.state.w140);
    this.state.w179 = (this.state.w55 | this.state.w179);
    this.state.w179 ^= this.state.w153;
    this.state.w85 ^= this.state.w179;
    this.state.w58 = (this.state.w58 & ~this.state.w55);
    this.state.w58 ^= this.state.w147;
    this.state.w58 = (this.state.w47 & this.state.w58);
    this.state.w179 = (this.state.w180 & this.state.w55);
    this.state.w179 ^= this.state.w160;
    this.state.w140 ^= this.state.w179;
    this.state.w140 = (this.state.w89 & ~this.state.w140);
    this.state.w140 ^= this.state.w85;
    this.state.w86 ^= this.state.w140;
    this.state.w140 = (this.state.w55 & this.state.w147);
    this.state.w140 ^= this.state.w63;
    // w187, made as w184 ^ w39 at the start, is complemented inside the w55 and w47 gates. It is
    // merged with w180 and w182 under w89 and finally XORed with w56. It is never folded into
    // another word here; it serves later as an operand paired with w22 and w14.
    this.state.w187 = (this.state.w55 & ~this.state.w187);
    this.state.w187 ^= this.state.w8;
    this.state.w187 = (this.state.w47 & ~this.state.w187);
    this.state.w184 = (this.state.w184 & this.state.w55);
    this.state.w184 ^= this.state.w182;
    this.state.w184 = (this.state.w47 & ~this.state.w184);
    this.state.w184 ^= this.state.w140;
    this.state.w140 = (this.state.w183 & this.state.w55);
    this.state.w140 ^= this.state.w185;
    this.state.w140 = (this.state.w47 & this.state.w140);
    this.state.w185 = (this.state.w55 | this.state.w63);
    this.state.w185 ^= this.state.w95;
    this.state.w182 = (this.state.w55 & ~this.state.w95);
    this.state.w182 ^= this.state.w155;
    this.state.w182 = (this.state.w47 & this.state.w182);
    this.state.w182 ^= this.state.w185;
    this.state.w186 = (this.state.w186 & ~this.state.w55);
    this.state.w186 ^= this.state.w147;
    this.state.w180 = (this.state.w55 & ~this.state.w180);
    this.state.w180 ^= this.state.w63;
    this.state.w187 ^= this.state.w180;
    this.state.w187 = (this.state.w89 & ~this.state.w187);
    this.state.w187 ^= this.state.w182;
    this.state.w187 ^= this.state.w56;
    this.state.w178 = (this.state.w55 & ~this.state.w178);
    this.state.w178 ^= this.state.w95;
    this.state.w58 ^= this.state.w178;
    this.state.w18 = (this.state.w18 & this.state.w55);
    this.state.w18 ^= this.state.w48;
    this.state.w140 ^= this.state.w18;
    this.state.w140 = (this.state.w89 & ~this.state.w140);
    this.state.w140 ^= this.state.w184;
    this.state.w10 ^= this.state.w140;
    // w183 ends this block as (w89 & (...)) ^ w58 and updates w124. The w124 gates in the w42
    // products above saw the old w124. Only the later w124 gates, in the products of the second
    // w42 update and of w26, see this new value.
    this.state.w183 = (this.state.w183 & this.state.w55);
    this.state.w183 ^= this.state.w181;
    this.state.w183 = (this.state.w47 & ~this.state.w183);
    this.state.w183 ^= this.state.w186;
    this.state.w183 = (this.state.w89 & this.state.w183);
    this.state.w183 ^= this.state.w58;
    this.state.w124 ^= this.state.w183;
    // w131 = (w38 & ~w164) ^ w125 joins w104, then w166 and w57, and w57 changes w129. w129 had
    // already masked w0 at the start of the round with its old value, while the w117 step later
    // reads the updated one. w96 and w68 are held for the w29 and w121 chains.
    this.state.w96 = (this.state.w38 & ~this.state.w96);
    this.state.w96 ^= this.state.w68;
    this.state.w96 = (this.state.w96 & ~this.state.w132);
    this.state.w68 = (this.state.w38 & ~this.state.w30);
    this.state.w68 ^= this.state.w139;
    this.state.w68 = (this.state.w68 & this.state.w54);
    this.state.w68 ^= this.state.w131;
    this.state.w131 = (this.state.w38 & ~this.state.w164);
    this.state.w131 ^= this.state.w125;
    this.state.w104 ^= this.state.w131;
    this.state.w166 ^= this.state.w104;
    this.state.w57 ^= this.state.w166;
    this.state.w129 ^= this.state.w57;
    this.state.w125 = (this.state.w38 & this.state.w125);
    this.state.w125 ^= this.state.w30;
    this.state.w125 = (this.state.w54 | this.state.w125);
    this.state.w125 ^= this.state.w3;
    this.state.w125 = (this.state.w125 & ~this.state.w76);
    this.state.w125 ^= this.state.w68;
    this.state.w91 ^= this.state.w125;
    this.state.w121 ^= this.state.w91;
    this.state.w91 = (this.state.w121 | this.state.w33);
    this.state.w125 = (this.state.w154 & ~this.state.w121);
    // w66 is replaced only now, after the w148 chain has used its original value. Together with
    // w127 it reaches w128, which is gated by w76 | x and XORed with w111. The result then joins
    // w27 in the update of w61.
    this.state.w66 = (this.state.w38 & ~this.state.w66);
    this.state.w66 ^= this.state.w127;
    this.state.w128 ^= this.state.w66;
    this.state.w128 = (this.state.w76 | this.state.w128);
    this.state.w128 ^= this.state.w111;
    this.state.w27 ^= this.state.w128;
    this.state.w61 ^= this.state.w27;
    // The statements down to the w29 update form products of the new w61 with w7, w37, w31 and
    // w15, and with w137, w78, w165, w52 and w141 from the w7 step. w137 and w52 are read here
    // before being reassigned, so these products must come first.
    this.state.w27 = (this.state.w61 & ~this.state.w7);
    this.state.w128 = (this.state.w61 & this.state.w7);
    this.state.w128 ^= this.state.w37;
    this.state.w111 = (this.state.w61 & this.state.w137);
    this.state.w66 = (this.state.w61 & this.state.w7);
    this.state.w66 ^= this.state.w141;
    this.state.w127 = (this.state.w31 & ~this.state.w61);
    this.state.w68 = (this.state.w61 & ~this.state.w15);
    this.state.w3 = (this.state.w61 & this.state.w78);
    this.state.w3 ^= this.state.w137;
    this.state.w57 = (this.state.w61 & ~this.state.w7);
    this.state.w57 ^= this.state.w137;
    this.state.w166 = (this.state.w61 & ~this.state.w37);
    this.state.w166 ^= this.state.w141;
    this.state.w104 = (this.state.w52 ^ this.state.w61);
    // Starting from w131 = w61 | w31: w139 = w131 & ~w31 is w61 & ~w31, w186 is w61 & w31, and
    // w181 = w31 & ~w186 is w31 & ~w61. Example bits w61=1, w31=0: w131=1, w139=1, w186=0, w181=0.
    this.state.w131 = (this.state.w61 | this.state.w31);
    this.state.w139 = (this.state.w131 & ~this.state.w31);
    this.state.w183 = (this.state.w15 | this.state.w131);
    this.state.w58 = (this.state.w131 & ~this.state.w15);
    this.state.w186 = (this.state.w61 & this.state.w31);
    this.state.w181 = (this.state.w31 & ~this.state.w186);
    this.state.w140 = (this.state.w181 & ~this.state.w15);
    this.state.w184 = (this.state.w15 | this.state.w181);
    this.state.w18 = (this.state.w141 ^ this.state.w61);
    this.state.w48 = (this.state.w61 & this.state.w7);
    this.state.w178 = (this.state.w61 ^ this.state.w31);
    this.state.w95 = (this.state.w61 & ~this.state.w137);
    this.state.w95 ^= this.state.w7;
    this.state.w52 = (this.state.w61 & ~this.state.w52);
    this.state.w52 ^= this.state.w37;
    this.state.w182 = (this.state.w61 & this.state.w78);
    this.state.w182 ^= this.state.w7;
    this.state.w180 = (this.state.w61 & ~this.state.w31);
    this.state.w180 = (this.state.w180 & ~this.state.w15);
    this.state.w147 = (this.state.w61 & this.state.w165);
    this.state.w147 ^= this.state.w137;
    this.state.w185 = (this.state.w61 & this.state.w7);
    this.state.w185 ^= this.state.w137;
    // w137, now free, becomes (w38 & ~w30) ^ w113 and joins w96 and w17 in changing w29. w17 at
    // this point is the w56-gated value formed from w132 | (w68 | w38) and w3, so its earlier
    // assignments must stay ahead of this point.
    this.state.w137 = (this.state.w38 & ~this.state.w30);
    this.state.w137 ^= this.state.w113;
    this.state.w96 ^= this.state.w137;
    this.state.w17 ^= this.state.w96;
    this.state.w29 ^= this.state.w17;
    // With w29 updated, each product from the w61 block is reduced with ~w29 or | w29. Most are
    // then cleared where w53 is 1 (x & ~w53) or set there (w53 | x), and gated by w45. The results
    // fold into w2, w159, w4 and w22 in that order, each XOR using the scratch values current at
    // that moment.
    this.state.w17 = (this.state.w29 & ~this.state.w7);
    this.state.w17 ^= this.state.w128;
    this.state.w182 = (this.state.w182 & ~this.state.w29);
    this.state.w182 ^= this.state.w18;
    this.state.w18 = (this.state.w111 & ~this.state.w29);
    this.state.w18 ^= this.state.w37;
    this.state.w18 = (this.state.w18 & ~this.state.w53);
    this.state.w147 = (this.state.w147 & ~this.state.w29);
    this.state.w147 ^= this.state.w48;
    this.state.w141 = (this.state.w141 | this.state.w29);
    this.state.w141 ^= this.state.w66;
    this.state.w141 = (this.state.w141 & ~this.state.w53);
    this.state.w66 = (this.state.w185 & ~this.state.w29);
    this.state.w66 ^= this.state.w78;
    this.state.w66 = (this.state.w66 & ~this.state.w53);
    this.state.w78 = (this.state.w165 & ~this.state.w29);
    this.state.w78 ^= this.state.w185;
    this.state.w78 = (this.state.w78 & ~this.state.w53);
    this.state.w78 ^= this.state.w147;
    this.state.w78 = (this.state.w45 & ~this.state.w78);
    this.state.w147 = (this.state.w29 & ~this.state.w7);
    this.state.w147 ^= this.state.w165;
    this.state.w165 = (this.state.w3 & ~this.state.w29);
    this.state.w165 ^= this.state.w52;
    this.state.w66 ^= this.state.w165;
    this.state.w66 = (this.state.w45 & ~this.state.w66);
    this.state.w165 = (this.state.w21 & ~this.state.w29);
    this.state.w52 = this.state.w29 | this.state.w104;
    this.state.w52 = (this.state.w52 & ~this.state.w53);
    this.state.w166 = (this.state.w166 | this.state.w29);
    this.state.w166 ^= this.state.w57;
    this.state.w166 = (this.state.w53 | this.state.w166);
    this.state.w166 ^= this.state.w17;
    this.state.w78 ^= this.state.w166;
    this.state.w2 ^= this.state.w78;
    // w78 is reassigned here to start the w22 term, right after its XOR into w2. The update of w2
    // must therefore stay before this statement.
    this.state.w78 = (this.state.w29 & this.state.w27);
    this.state.w78 = (this.state.w78 & ~this.state.w53);
    this.state.w78 ^= this.state.w147;
    this.state.w78 = (this.state.w45 & ~this.state.w78);
    this.state.w147 = (this.state.w95 & ~this.state.w29);
    this.state.w147 ^= this.state.w128;
    this.state.w52 ^= this.state.w147;
    this.state.w66 ^= this.state.w52;
    this.state.w159 ^= this.state.w66;
    this.state.w111 = (this.state.w29 & ~this.state.w111);
    this.state.w111 ^= this.state.w95;
    this.state.w18 ^= this.state.w111;
    this.state.w104 = (this.state.w29 & ~this.state.w104);
    this.state.w104 ^= this.state.w128;
    this.state.w141 ^= this.state.w104;
    this.state.w141 = (this.state.w45 & ~this.state.w141);
    this.state.w141 ^= this.state.w18;
    this.state.w4 ^= this.state.w141;
    // w27 is still w61 & ~w7 from the w61 block. ANDing it with w29 and XORing w3 builds the last
    // operand, which joins w182 and w78 in the update of w22.
    this.state.w27 = (this.state.w29 & this.state.w27);
    this.state.w27 ^= this.state.w3;
    this.state.w27 = (this.state.w53 | this.state.w27);
    this.state.w27 ^= this.state.w182;
    this.state.w78 ^= this.state.w27;
    this.state.w22 ^= this.state.w78;
    // These are products of w187 and the new w22. w3 = (w187 & ~w22) | w22 equals w187 | w22, the
    // same as w78. w18 = w22 & ~(w22 & ~w187) equals w22 & w187, the same as w104. Example bits
    // w187=1, w22=0: w78=1, w27=1, w182=1, w3=1, w141=0, w18=0.
    this.state.w78 = (this.state.w187 | this.state.w22);
    this.state.w27 = (this.state.w187 ^ this.state.w22);
    this.state.w182 = (this.state.w187 & ~this.state.w22);
    this.state.w3 = (this.state.w182 | this.state.w22);
    this.state.w141 = (this.state.w22 & ~this.state.w187);
    this.state.w18 = (this.state.w22 & ~this.state.w141);
    this.state.w104 = (this.state.w22 & this.state.w187);
    // w71 takes the masked w0 from the start and goes through w114 under the w117 gate. It reaches
    // w44 via w102, and w44 then drives the block below together with w132, w122, w56, w36 and
    // w108.
    this.state.w71 ^= this.state.w0;
    this.state.w114 ^= this.state.w71;
    this.state.w114 = (this.state.w117 & ~this.state.w114);
    this.state.w114 ^= this.state.w94;
    this.state.w102 ^= this.state.w114;
    this.state.w44 ^= this.state.w102;
    this.state.w102 = (this.state.w44 & ~this.state.w132);
    // w114 and w102 both become w44 & ~w132 & ~w122 here. w114 later absorbs w102 and w122, while
    // w102 is soon replaced, so the two must be separate words.
    this.state.w114 = (this.state.w102 & ~this.state.w122);
    this.state.w102 = (this.state.w102 & ~this.state.w122);
    this.state.w94 = (this.state.w132 | this.state.w44);
    // (w122 | w94) ^ w94 reduces to w122 & ~w94: where w94 is 1, the OR and the XOR cancel to 0,
    // and elsewhere w122 passes through. Example w122=1100, w94=1010: 1110 ^ 1010 = 0100. The same
    // form gives w66 = w122 & ~w111 further down.
    this.state.w71 = (this.state.w122 | this.state.w94);
    this.state.w71 ^= this.state.w94;
    this.state.w82 ^= this.state.w71;
    // w36 | x and w108 | x set bits to 1 wherever those words are 1, while x & ~w108 clears them.
    // w82, w99, w101, w72, w95, w163 and w162 each take one or more of these, so positions with
    // w36 or w108 set become constants in those terms.
    this.state.w82 = (this.state.w36 | this.state.w82);
    this.state.w71 = (this.state.w94 & ~this.state.w132);
    this.state.w71 = (this.state.w122 | this.state.w71);
    this.state.w102 ^= this.state.w94;
    this.state.w102 = (this.state.w56 & ~this.state.w102);
    this.state.w102 ^= this.state.w132;
    this.state.w162 ^= this.state.w102;
    this.state.w162 = (this.state.w108 | this.state.w162);
    this.state.w102 = (this.state.w132 & ~this.state.w44);
    this.state.w99 ^= this.state.w102;
    this.state.w99 = (this.state.w56 & this.state.w99);
    this.state.w82 ^= this.state.w99;
    this.state.w82 = (this.state.w82 & ~this.state.w108);
    this.state.w99 = (this.state.w102 & ~this.state.w122);
    this.state.w99 = (this.state.w99 & ~this.state.w56);
    this.state.w99 = (this.state.w36 | this.state.w99);
    this.state.w102 = (this.state.w102 & ~this.state.w122);
    this.state.w102 ^= this.state.w94;
    this.state.w101 ^= this.state.w102;
    this.state.w101 = (this.state.w36 | this.state.w101);
    this.state.w102 = (this.state.w44 ^ this.state.w132);
    this.state.w0 = (this.state.w122 | this.state.w102);
    this.state.w0 ^= this.state.w94;
    this.state.w128 = (this.state.w56 & ~this.state.w0);
    this.state.w114 ^= this.state.w102;
    this.state.w114 = (this.state.w56 | this.state.w114);
    this.state.w111 = (this.state.w44 & this.state.w132);
    this.state.w72 ^= this.state.w111;
    this.state.w72 = (this.state.w36 | this.state.w72);
    this.state.w95 = (this.state.w111 & ~this.state.w122);
    this.state.w95 ^= this.state.w94;
    this.state.w95 = (this.state.w36 | this.state.w95);
    this.state.w66 = (this.state.w122 | this.state.w111);
    this.state.w66 ^= this.state.w111;
    this.state.w163 ^= this.state.w66;
    this.state.w163 = (this.state.w36 | this.state.w163);
    this.state.w66 = (this.state.w111 & this.state.w56);
    this.state.w52 = (this.state.w122 | this.state.w111);
    this.state.w52 ^= this.state.w102;
    this.state.w66 ^= this.state.w52;
    this.state.w99 ^= this.state.w66;
    this.state.w66 = (this.state.w132 & ~this.state.w111);
    this.state.w52 = (this.state.w122 | this.state.w66);
    this.state.w52 = (this.state.w56 & ~this.state.w52);
    this.state.w147 = (this.state.w122 | this.state.w66);
    this.state.w147 ^= this.state.w94;
    this.state.w52 ^= this.state.w147;
    this.state.w95 ^= this.state.w52;
    this.state.w95 = (this.state.w95 & ~this.state.w108);
    // w71 absorbs w66, which at this point is w132 & ~w111. The sum updates w156, then w72, then
    // w162, and the chain ends by changing w23. The w71 left here is read again when the w117 step
    // begins.
    this.state.w71 ^= this.state.w66;
    this.state.w156 ^= this.state.w71;
    this.state.w72 ^= this.state.w156;
    this.state.w162 ^= this.state.w72;
    this.state.w23 ^= this.state.w162;
    // The block up to the w32 update pairs the new w23 with w61, w131, w186, w178, w139 and w127
    // from the w61 block. It gates the sums by w7 and w15 and then by w39. Several of these inputs
    // are reassigned within the block, so statement order decides which value each read gets.
    this.state.w162 = (this.state.w139 ^ this.state.w23);
    this.state.w72 = (this.state.w15 | this.state.w162);
    this.state.w156 = (this.state.w162 & this.state.w15);
    this.state.w156 ^= this.state.w162;
    this.state.w156 = (this.state.w7 & ~this.state.w156);
    this.state.w162 = (this.state.w23 & ~this.state.w186);
    this.state.w162 ^= this.state.w131;
    this.state.w68 ^= this.state.w162;
    this.state.w68 = (this.state.w7 & ~this.state.w68);
    this.state.w66 = (this.state.w23 & this.state.w178);
    this.state.w66 ^= this.state.w131;
    this.state.w66 = (this.state.w15 | this.state.w66);
    this.state.w52 = (this.state.w23 & ~this.state.w131);
    this.state.w52 ^= this.state.w127;
    this.state.w72 ^= this.state.w52;
    this.state.w72 = (this.state.w7 & ~this.state.w72);
    this.state.w52 = (this.state.w23 & this.state.w61);
    this.state.w66 ^= this.state.w52;
    this.state.w72 ^= this.state.w66;
    this.state.w72 = (this.state.w39 & this.state.w72);
    this.state.w66 = (this.state.w23 & ~this.state.w186);
    this.state.w66 ^= this.state.w127;
    this.state.w180 ^= this.state.w66;
    this.state.w68 ^= this.state.w180;
    this.state.w68 = (this.state.w39 & this.state.w68);
    this.state.w180 = (this.state.w23 & this.state.w61);
    this.state.w180 ^= this.state.w31;
    this.state.w140 ^= this.state.w180;
    this.state.w140 = (this.state.w7 & this.state.w140);
    this.state.w180 = (this.state.w23 & ~this.state.w131);
    this.state.w180 ^= this.state.w139;
    this.state.w140 ^= this.state.w180;
    this.state.w140 = (this.state.w39 & ~this.state.w140);
    this.state.w178 = (this.state.w23 & ~this.state.w178);
    this.state.w178 ^= this.state.w186;
    this.state.w58 ^= this.state.w178;
    this.state.w178 = (this.state.w23 & this.state.w131);
    this.state.w178 ^= this.state.w181;
    this.state.w184 ^= this.state.w178;
    this.state.w184 = (this.state.w7 & this.state.w184);
    this.state.w83 ^= this.state.w178;
    this.state.w81 ^= this.state.w83;
    this.state.w140 ^= this.state.w81;
    this.state.w140 ^= this.state.w122;
    // (w23 & w61) ^ w61 reduces to w61 & ~w23. After ANDing w15 and complementing under the w7
    // gate, it becomes the last XOR of the w183 sum, which then changes w32.
    this.state.w81 = (this.state.w23 & this.state.w61);
    this.state.w81 ^= this.state.w61;
    this.state.w81 = (this.state.w81 & this.state.w15);
    this.state.w81 = (this.state.w7 & ~this.state.w81);
    this.state.w81 ^= this.state.w58;
    this.state.w58 = (this.state.w23 & ~this.state.w131);
    this.state.w58 ^= this.state.w131;
    this.state.w183 ^= this.state.w58;
    this.state.w183 = (this.state.w7 & this.state.w183);
    this.state.w183 = (this.state.w39 & ~this.state.w183);
    this.state.w183 ^= this.state.w81;
    this.state.w32 ^= this.state.w183;
    // w183, w81 and w58 all receive w32 & ~w159. Each is later changed differently (w183 by w172,
    // w81 under w24, w58 by w177), so the three copies must stay distinct. w131 = (w159 | w32) ^
    // w32 reduces to w159 & ~w32. Example w32=1100, w159=1010: the copies are 0100 and w131 is
    // 0010.
    this.state.w183 = (this.state.w32 & ~this.state.w159);
    this.state.w81 = (this.state.w32 & ~this.state.w159);
    this.state.w58 = (this.state.w32 & ~this.state.w159);
    this.state.w131 = (this.state.w159 | this.state.w32);
    this.state.w131 ^= this.state.w32;
    this.state.w83 = (this.state.w159 | this.state.w32);
    // w178 = (w23 & ~w61) ^ w139 is used twice. It is first XORed with w15 to feed w184, w68 and
    // finally w50; after the w4 and w50 products it feeds w54 as w15 | w178. The w139 read here is
    // still w61 & ~w31, and it is replaced by w50 ^ w4 just below.
    this.state.w178 = (this.state.w23 & ~this.state.w61);
    this.state.w178 ^= this.state.w139;
    this.state.w139 = (this.state.w178 ^ this.state.w15);
    this.state.w184 ^= this.state.w139;
    this.state.w68 ^= this.state.w184;
    this.state.w50 ^= this.state.w68;
    // These are products of w4 and the new w50. w186 = w4 & ~(w4 & ~w50) equals w4 & w50, the same
    // as w184. w66 = w4 | (w50 & ~w4) equals w4 | w50, the same as w68. Example bits w4=1, w50=0:
    // w68=1, w184=0, w139=1, w181=1, w186=0, w180=0, w66=1.
    this.state.w68 = (this.state.w4 | this.state.w50);
    this.state.w184 = (this.state.w50 & this.state.w4);
    this.state.w139 = (this.state.w50 ^ this.state.w4);
    this.state.w181 = (this.state.w4 & ~this.state.w50);
    this.state.w186 = (this.state.w4 & ~this.state.w181);
    this.state.w180 = (this.state.w50 & ~this.state.w4);
    this.state.w66 = (this.state.w4 | this.state.w180);
    this.state.w178 = (this.state.w15 | this.state.w178);
    this.state.w178 ^= this.state.w162;
    this.state.w156 ^= this.state.w178;
    this.state.w72 ^= this.state.w156;
    this.state.w54 ^= this.state.w72;
    // w71, w111, w163 and w99 from the w44 block are gated by w56, w36 and w108, and w163 finally
    // changes w117. The earlier w117 gates on the w19 and w114 chains used its old value.
    this.state.w71 = (this.state.w56 | this.state.w71);
    this.state.w71 ^= this.state.w0;
    this.state.w71 = (this.state.w71 & ~this.state.w36);
    this.state.w111 = (this.state.w56 | this.state.w111);
    this.state.w163 ^= this.state.w111;
    this.state.w163 = (this.state.w108 | this.state.w163);
    this.state.w163 ^= this.state.w99;
    this.state.w117 ^= this.state.w163;
    // The block down to the w14 update derives products of the new w117 with w134, w11, w161, w41,
    // w129 and w112. w11 enters mostly as x & ~w11 or w11 | x, w41 as w41 | x or x & ~w41, and
    // w112 as the final gate.
    this.state.w163 = (this.state.w117 & ~this.state.w134);
    this.state.w99 = (this.state.w163 & ~this.state.w11);
    this.state.w99 ^= this.state.w117;
    this.state.w111 = (this.state.w161 | this.state.w99);
    this.state.w111 ^= this.state.w117;
    this.state.w111 = (this.state.w41 | this.state.w111);
    // w56 and w0 both start as w163 & ~w161 but diverge. w0 soon absorbs w134 ^ (w130 & ~w11),
    // while w56 waits until it absorbs w182 in the chain that changes w36.
    this.state.w56 = (this.state.w163 & ~this.state.w161);
    this.state.w0 = (this.state.w163 & ~this.state.w161);
    this.state.w158 = (this.state.w117 & ~this.state.w158);
    this.state.w158 ^= this.state.w1;
    this.state.w1 = (this.state.w129 & this.state.w158);
    this.state.w72 = (this.state.w117 | this.state.w67);
    this.state.w72 = (this.state.w72 & ~this.state.w129);
    this.state.w72 ^= this.state.w158;
    this.state.w158 = (this.state.w134 & ~this.state.w117);
    this.state.w156 = (this.state.w158 & ~this.state.w11);
    this.state.w178 = (this.state.w156 & ~this.state.w161);
    this.state.w156 = (this.state.w161 | this.state.w156);
    this.state.w130 = (this.state.w117 | this.state.w130);
    this.state.w130 ^= this.state.w64;
    this.state.w1 ^= this.state.w130;
    this.state.w130 = (this.state.w134 | this.state.w117);
    this.state.w162 = (this.state.w11 | this.state.w130);
    // (w161 | w130) ^ w130 reduces to w161 & ~w130. Example w161=1100, w130=1010: 1110 ^ 1010 =
    // 0100.
    this.state.w127 = (this.state.w161 | this.state.w130);
    this.state.w127 ^= this.state.w130;
    // w130 & ~w11 is formed four times nearby, into w52 twice, w147 and w17, because each copy is
    // then combined differently. Neither w130 nor w11 is written between these points, so the
    // copies are equal when made.
    this.state.w52 = (this.state.w130 & ~this.state.w11);
    this.state.w52 = (this.state.w134 ^ this.state.w52);
    this.state.w0 ^= this.state.w52;
    this.state.w0 = (this.state.w41 | this.state.w0);
    this.state.w52 = (this.state.w130 & ~this.state.w11);
    this.state.w147 = (this.state.w130 & ~this.state.w11);
    this.state.w94 = (this.state.w130 & ~this.state.w117);
    this.state.w166 = (this.state.w11 | this.state.w94);
    this.state.w166 ^= this.state.w163;
    this.state.w17 = (this.state.w130 & ~this.state.w11);
    this.state.w17 = (this.state.w161 | this.state.w17);
    // w168 and w74 start from bits of w117 and are then gated by the updated w129. w74 then takes
    // the old w176, which is replaced by w134 ^ w117 just after. It also takes w161 and w1 (w129 &
    // w158 plus w130) before changing w42 for the second time in the round.
    this.state.w168 = (this.state.w117 & this.state.w168);
    this.state.w168 = (this.state.w129 & ~this.state.w168);
    this.state.w57 = (this.state.w134 & this.state.w117);
    this.state.w185 = (this.state.w57 & ~this.state.w11);
    this.state.w185 ^= this.state.w117;
    this.state.w48 = (this.state.w161 | this.state.w185);
    this.state.w185 = (this.state.w185 & this.state.w161);
    this.state.w185 ^= this.state.w117;
    this.state.w185 = (this.state.w41 | this.state.w185);
    this.state.w96 = (this.state.w117 & ~this.state.w57);
    this.state.w137 = (this.state.w11 | this.state.w96);
    this.state.w137 ^= this.state.w130;
    this.state.w156 ^= this.state.w137;
    this.state.w111 ^= this.state.w156;
    this.state.w147 ^= this.state.w96;
    this.state.w73 ^= this.state.w147;
    this.state.w73 = (this.state.w73 & ~this.state.w41);
    this.state.w73 ^= this.state.w127;
    this.state.w73 = (this.state.w112 & ~this.state.w73);
    this.state.w178 ^= this.state.w57;
    this.state.w127 = (this.state.w57 & ~this.state.w11);
    this.state.w127 ^= this.state.w158;
    this.state.w158 = (this.state.w11 | this.state.w117);
    this.state.w158 ^= this.state.w130;
    this.state.w158 = (this.state.w161 & ~this.state.w158);
    this.state.w158 ^= this.state.w117;
    this.state.w158 = (this.state.w158 & ~this.state.w41);
    this.state.w6 = (this.state.w6 & ~this.state.w117);
    this.state.w74 = (this.state.w117 & this.state.w74);
    this.state.w74 ^= this.state.w98;
    this.state.w74 = (this.state.w129 & this.state.w74);
    this.state.w74 ^= this.state.w176;
    this.state.w74 = (this.state.w161 | this.state.w74);
    this.state.w74 ^= this.state.w1;
    this.state.w42 ^= this.state.w74;
    // With w42 changed again, w74 and w1 pick up products with w186 (now w4 & w50) and w180 (w50 &
    // ~w4). w74 is ORed with w124, which forces those bits to 1. Both stay untouched until the
    // last two statements combine them.
    this.state.w74 = (this.state.w42 & ~this.state.w186);
    this.state.w74 ^= this.state.w50;
    this.state.w74 = (this.state.w124 | this.state.w74);
    this.state.w1 = (this.state.w42 & ~this.state.w180);
    // w176 = w134 ^ w117 feeds w98, which passes through w48 into w185, and also w162. w162 then
    // passes through w17 and w0 into w73, which changes w14.
    this.state.w176 = (this.state.w134 ^ this.state.w117);
    this.state.w98 = (this.state.w176 & ~this.state.w11);
    this.state.w98 ^= this.state.w57;
    this.state.w48 ^= this.state.w98;
    this.state.w185 ^= this.state.w48;
    this.state.w162 ^= this.state.w176;
    this.state.w17 ^= this.state.w162;
    this.state.w0 ^= this.state.w17;
    this.state.w73 ^= this.state.w0;
    this.state.w14 ^= this.state.w73;
    // These are products of the new w14 with w187, w22 and words derived from them. (w14 & w187) ^
    // w187 reduces to w187 & ~w14, and (w14 & ~w187) ^ w187 reduces to w14 | w187. Example
    // w14=1100, w187=1010: w73 = 1000 ^ 1010 = 0010 and w48 = 0100 ^ 1010 = 1110.
    this.state.w73 = (this.state.w14 & this.state.w187);
    this.state.w73 ^= this.state.w187;
    this.state.w0 = (this.state.w78 ^ this.state.w14);
    this.state.w17 = (this.state.w14 & this.state.w187);
    this.state.w17 ^= this.state.w22;
    this.state.w162 = (this.state.w14 & this.state.w141);
    this.state.w48 = (this.state.w14 & ~this.state.w187);
    this.state.w48 ^= this.state.w187;
    this.state.w98 = (this.state.w14 & this.state.w22);
    this.state.w98 ^= this.state.w141;
    this.state.w57 = (this.state.w14 & this.state.w182);
    this.state.w57 ^= this.state.w3;
    this.state.w3 = (this.state.w14 & this.state.w3);
    this.state.w3 ^= this.state.w104;
    this.state.w130 = (this.state.w14 & ~this.state.w27);
    this.state.w130 ^= this.state.w141;
    this.state.w147 = (this.state.w14 & ~this.state.w187);
    this.state.w147 ^= this.state.w22;
    this.state.w96 = (this.state.w14 & ~this.state.w187);
    this.state.w96 ^= this.state.w182;
    this.state.w156 = (this.state.w14 & this.state.w27);
    this.state.w156 ^= this.state.w27;
    this.state.w137 = (this.state.w14 & ~this.state.w78);
    this.state.w137 ^= this.state.w104;
    this.state.w104 = (this.state.w14 & this.state.w187);
    this.state.w104 ^= this.state.w182;
    // The first w182, (w176 & ~w11) ^ w163, goes into w56 under the w41 and w112 gates. The
    // second, built from w161 | w176 with w99, w178 and w111 under the same gates, changes w105.
    // w56 then takes w158 and w52 and changes w36.
    this.state.w182 = (this.state.w176 & ~this.state.w11);
    this.state.w182 ^= this.state.w163;
    this.state.w56 ^= this.state.w182;
    this.state.w56 = (this.state.w56 & ~this.state.w41);
    this.state.w56 = (this.state.w112 & ~this.state.w56);
    this.state.w182 = (this.state.w161 | this.state.w176);
    this.state.w182 ^= this.state.w99;
    this.state.w182 = (this.state.w182 & ~this.state.w41);
    this.state.w182 ^= this.state.w178;
    this.state.w182 = (this.state.w112 & this.state.w182);
    this.state.w182 ^= this.state.w111;
    this.state.w105 ^= this.state.w182;
    this.state.w52 = (this.state.w176 ^ this.state.w52);
    this.state.w52 = (this.state.w161 | this.state.w52);
    this.state.w52 ^= this.state.w166;
    this.state.w158 ^= this.state.w52;
    this.state.w56 ^= this.state.w158;
    this.state.w36 ^= this.state.w56;
    // w172, w93, w119 and w173 each take w117 & x or x & ~w117, followed by a w129 gate. w173 also
    // adds w72, which is ((w117 | w67) & ~w129) ^ w158, and changes w38 a second time. Every read
    // of w38 in this method comes before this update.
    this.state.w172 = (this.state.w172 & ~this.state.w117);
    this.state.w93 = (this.state.w117 & this.state.w93);
    this.state.w93 = (this.state.w129 & this.state.w93);
    this.state.w119 = (this.state.w117 & ~this.state.w119);
    this.state.w119 ^= this.state.w177;
    this.state.w119 = (this.state.w129 & this.state.w119);
    this.state.w119 ^= this.state.w6;
    this.state.w119 = (this.state.w161 | this.state.w119);
    this.state.w173 = (this.state.w117 & this.state.w173);
    this.state.w173 ^= this.state.w97;
    this.state.w173 = (this.state.w129 & this.state.w173);
    this.state.w173 ^= this.state.w172;
    this.state.w173 = (this.state.w161 | this.state.w173);
    this.state.w173 ^= this.state.w72;
    this.state.w38 ^= this.state.w173;
    // w173 is reused, built from w161 | w117, w127, w41, w60 and w112, and XORed with w185 to
    // change w76. The w60 used here is (w161 | (w11 | w117)) ^ w94, and w60 is redefined again
    // just after.
    this.state.w173 = (this.state.w161 | this.state.w117);
    this.state.w173 ^= this.state.w127;
    this.state.w173 = (this.state.w41 | this.state.w173);
    this.state.w174 = (this.state.w117 & ~this.state.w174);
    this.state.w174 ^= this.state.w60;
    this.state.w60 = (this.state.w11 | this.state.w117);
    this.state.w60 = (this.state.w161 | this.state.w60);
    this.state.w60 ^= this.state.w94;
    this.state.w173 ^= this.state.w60;
    this.state.w173 = (this.state.w112 & ~this.state.w173);
    this.state.w173 ^= this.state.w185;
    this.state.w76 ^= this.state.w173;
    // These are products of w32, the new w76 and w159. w185 and the reused w173 both start as w159
    // | (w32 | w76), and w173 then also absorbs w76. w97 = w159 | (w32 & ~w172) then adds w172.
    // Example bits w32=1, w76=0, w159=0: w173 ends as 1, w172=1, and w97 = 0 ^ 1 = 1.
    this.state.w173 = (this.state.w32 | this.state.w76);
    this.state.w185 = (this.state.w159 | this.state.w173);
    this.state.w173 = (this.state.w159 | this.state.w173);
    this.state.w173 ^= this.state.w76;
    this.state.w60 = (this.state.w76 ^ this.state.w32);
    this.state.w94 = (this.state.w159 | this.state.w60);
    this.state.w127 = (this.state.w60 & ~this.state.w159);
    this.state.w72 = (this.state.w60 ^ this.state.w159);
    this.state.w172 = (this.state.w32 & ~this.state.w76);
    this.state.w97 = (this.state.w32 & ~this.state.w172);
    this.state.w97 = (this.state.w159 | this.state.w97);
    this.state.w97 ^= this.state.w172;
    this.state.w183 ^= this.state.w172;
    this.state.w127 ^= this.state.w172;
    this.state.w6 = (this.state.w76 & this.state.w32);
    this.state.w6 ^= this.state.w159;
    this.state.w177 = (this.state.w76 & ~this.state.w32);
    this.state.w56 = (this.state.w32 | this.state.w177);
    this.state.w94 ^= this.state.w56;
    this.state.w56 = (this.state.w56 & ~this.state.w159);
    this.state.w56 = (this.state.w76 ^ this.state.w56);
    this.state.w158 = (this.state.w159 | this.state.w177);
    this.state.w158 = (this.state.w60 ^ this.state.w158);
    this.state.w60 = (this.state.w177 & ~this.state.w159);
    this.state.w58 = (this.state.w177 ^ this.state.w58);
    // w171 follows the same w117-then-w129 pattern, joins w174 and w119, and changes w24. The read
    // of w24 at the start of the round, into w145, got its old value; every statement below sees
    // the new one.
    this.state.w171 = (this.state.w117 & ~this.state.w171);
    this.state.w171 ^= this.state.w154;
    this.state.w171 = (this.state.w129 & ~this.state.w171);
    this.state.w171 ^= this.state.w174;
    this.state.w119 ^= this.state.w171;
    this.state.w24 ^= this.state.w119;
    // The new w24 combines with the w32, w76 and w159 products, and w86, set in the w55 block,
    // gates most sums (w86 & ~x or x & w86). w60 = w177 & ~w159 is first masked by w24 and XORed
    // with w32, and only then joins w6.
    this.state.w173 = (this.state.w173 & ~this.state.w24);
    this.state.w173 ^= this.state.w72;
    this.state.w119 = (this.state.w131 & this.state.w24);
    this.state.w119 ^= this.state.w83;
    this.state.w119 = (this.state.w86 & ~this.state.w119);
    this.state.w56 = (this.state.w24 | this.state.w56);
    this.state.w81 = (this.state.w24 & ~this.state.w81);
    this.state.w81 ^= this.state.w94;
    this.state.w131 = (this.state.w131 & this.state.w24);
    this.state.w131 ^= this.state.w185;
    this.state.w119 ^= this.state.w131;
    this.state.w131 = (this.state.w172 & ~this.state.w24);
    this.state.w131 ^= this.state.w172;
    this.state.w131 = (this.state.w86 & ~this.state.w131);
    this.state.w131 ^= this.state.w81;
    this.state.w158 = (this.state.w24 & ~this.state.w158);
    this.state.w158 ^= this.state.w72;
    this.state.w83 = (this.state.w24 & ~this.state.w83);
    this.state.w83 ^= this.state.w127;
    this.state.w83 = (this.state.w86 & ~this.state.w83);
    this.state.w83 ^= this.state.w56;
    this.state.w172 = (this.state.w24 & ~this.state.w172);
    this.state.w172 ^= this.state.w76;
    this.state.w172 = (this.state.w86 & ~this.state.w172);
    this.state.w172 ^= this.state.w173;
    this.state.w97 ^= this.state.w24;
    this.state.w173 = (this.state.w24 & ~this.state.w6);
    this.state.w173 ^= this.state.w76;
    this.state.w173 = (this.state.w173 & this.state.w86);
    this.state.w173 ^= this.state.w97;
    this.state.w6 = (this.state.w24 | this.state.w6);
    this.state.w6 ^= this.state.w72;
    this.state.w6 = (this.state.w86 & ~this.state.w6);
    this.state.w72 = (this.state.w32 | this.state.w24);
    this.state.w58 = (this.state.w58 & this.state.w24);
    this.state.w58 ^= this.state.w183;
    this.state.w58 = (this.state.w86 & ~this.state.w58);
    this.state.w58 ^= this.state.w158;
    this.state.w158 = (this.state.w24 & ~this.state.w32);
    this.state.w60 &= this.state.w24;
    this.state.w60 ^= this.state.w32;
    this.state.w6 ^= this.state.w60;
    this.state.w60 = (this.state.w24 & ~this.state.w32);
    // w93 gathers w117 & w93 masked by w129, then w175, a w161 clear, w168, and finally w44 from
    // the middle step. The XOR with w44 has to happen here, because w44 is overwritten with w134 &
    // w100 shortly after.
    this.state.w175 = (this.state.w117 & this.state.w175);
    this.state.w175 ^= this.state.w136;
    this.state.w93 ^= this.state.w175;
    this.state.w93 = (this.state.w93 & ~this.state.w161);
    this.state.w64 = (this.state.w117 & ~this.state.w64);
    this.state.w64 ^= this.state.w167;
    this.state.w168 ^= this.state.w64;
    this.state.w93 ^= this.state.w168;
    this.state.w93 ^= this.state.w44;
    // w122 is rewritten as (w44 & ~w122) ^ w102, where w102 is still w44 ^ w132 from the earlier
    // w44 block. It then passes through w114, w71 and w95 into w115, whose new value drives the
    // block up to the w30 update.
    this.state.w122 = (this.state.w44 & ~this.state.w122);
    this.state.w122 ^= this.state.w102;
    this.state.w114 ^= this.state.w122;
    this.state.w71 ^= this.state.w114;
    this.state.w95 ^= this.state.w71;
    this.state.w115 ^= this.state.w95;
    // This block reuses scratch words for products of w115, w9, w134 and w63, gated by w89 and
    // w112. Scratch words are reassigned several times in quick succession, so each statement
    // reads whatever value is current at that point.
    this.state.w95 = (this.state.w9 & ~this.state.w115);
    this.state.w71 = (this.state.w134 & this.state.w95);
    this.state.w114 = (this.state.w115 & this.state.w9);
    this.state.w102 = (this.state.w134 & this.state.w114);
    this.state.w102 ^= this.state.w95;
    this.state.w102 = (this.state.w63 | this.state.w102);
    // w95 = w134 & ~(w9 | w115) keeps a bit only where w134 is 1 and both w9 and w115 are 0. It is
    // then ANDed with w63 and XORed with w100, which still equals w9 ^ w134. Example bits w134=1,
    // w9=0, w115=0, w63=1: 1 & 1 = 1, and XOR with w100 = 1 gives 0.
    this.state.w95 = (this.state.w9 | this.state.w115);
    this.state.w95 = (this.state.w134 & ~this.state.w95);
    this.state.w95 = (this.state.w95 & this.state.w63);
    this.state.w95 ^= this.state.w100;
    this.state.w100 = (this.state.w115 & ~this.state.w9);
    this.state.w44 = (this.state.w134 & this.state.w100);
    this.state.w44 ^= this.state.w100;
    this.state.w44 = (this.state.w44 & this.state.w63);
    this.state.w71 ^= this.state.w100;
    this.state.w168 = (this.state.w63 | this.state.w71);
    this.state.w71 = (this.state.w71 & this.state.w63);
    this.state.w100 = (this.state.w9 | this.state.w100);
    this.state.w64 = (this.state.w134 & this.state.w100);
    this.state.w64 ^= this.state.w114;
    this.state.w71 ^= this.state.w64;
    this.state.w100 ^= this.state.w134;
    this.state.w100 = (this.state.w63 & this.state.w100);
    this.state.w100 ^= this.state.w142;
    this.state.w100 = (this.state.w89 & ~this.state.w100);
    this.state.w142 = (this.state.w115 & ~this.state.w63);
    this.state.w142 ^= this.state.w148;
    this.state.w142 = (this.state.w89 & ~this.state.w142);
    this.state.w142 ^= this.state.w71;
    this.state.w142 = (this.state.w142 & ~this.state.w112);
    this.state.w71 = (this.state.w115 ^ this.state.w9);
    this.state.w144 ^= this.state.w71;
    this.state.w144 = (this.state.w89 & this.state.w144);
    this.state.w144 ^= this.state.w95;
    this.state.w95 = (this.state.w134 & ~this.state.w71);
    this.state.w95 ^= this.state.w9;
    // w148 and w95 both get w63 | w95 here. w148 later absorbs w138 and goes to w12, while w95
    // takes w64 and w89 and ends in w30.
    this.state.w148 = (this.state.w63 | this.state.w95);
    this.state.w95 = (this.state.w63 | this.state.w95);
    this.state.w64 = (this.state.w134 & ~this.state.w71);
    this.state.w64 ^= this.state.w115;
    this.state.w95 ^= this.state.w64;
    this.state.w95 = (this.state.w89 & ~this.state.w95);
    this.state.w95 ^= this.state.w168;
    this.state.w95 = (this.state.w95 & ~this.state.w112);
    this.state.w168 = (this.state.w134 & ~this.state.w71);
    this.state.w168 = (this.state.w63 | this.state.w168);
    this.state.w114 = (this.state.w134 & ~this.state.w115);
    this.state.w114 ^= this.state.w71;
    this.state.w114 ^= this.state.w63;
    // w138, still w134 & ~w9, is changed by w115 and then flows through w102, w19 and w95 into
    // w30. The later reads of w138 in the w12 and w26 sums use this updated value.
    this.state.w138 ^= this.state.w115;
    this.state.w102 ^= this.state.w138;
    this.state.w19 ^= this.state.w102;
    this.state.w95 ^= this.state.w19;
    this.state.w30 ^= this.state.w95;
    this.state.w17 &= ~this.state.w30;
    this.state.w95 = (this.state.w89 & this.state.w138);
    this.state.w95 ^= this.state.w114;
    this.state.w142 ^= this.state.w95;
    this.state.w40 ^= this.state.w142;
    // These are products of the new w40 with w24 and w32. w19, w102 and w183 all start as w40 &
    // ~w24 & ~w32. w175 and w136 both start as (w24 | (w40 & ~w24)) & ~w32, that is (w24 | w40) &
    // ~w32. w102, w183, w175 and w136 then take different XORs.
    this.state.w142 = (this.state.w40 ^ this.state.w24);
    this.state.w95 = (this.state.w32 | this.state.w40);
    this.state.w95 = (this.state.w142 ^ this.state.w95);
    this.state.w114 = (this.state.w40 & ~this.state.w24);
    this.state.w19 = (this.state.w114 & ~this.state.w32);
    this.state.w102 = (this.state.w114 & ~this.state.w32);
    this.state.w167 = (this.state.w24 | this.state.w114);
    this.state.w175 = (this.state.w167 & ~this.state.w32);
    this.state.w136 = (this.state.w167 & ~this.state.w32);
    this.state.w136 ^= this.state.w24;
    this.state.w60 ^= this.state.w114;
    this.state.w183 = (this.state.w114 & ~this.state.w32);
    this.state.w183 ^= this.state.w24;
    this.state.w97 = (this.state.w40 | this.state.w24);
    this.state.w72 ^= this.state.w97;
    this.state.w97 = (this.state.w40 & ~this.state.w32);
    this.state.w56 = (this.state.w24 & ~this.state.w40);
    this.state.w102 ^= this.state.w56;
    this.state.w127 = (this.state.w24 & ~this.state.w56);
    this.state.w175 ^= this.state.w127;
    this.state.w81 = (this.state.w32 | this.state.w127);
    this.state.w81 ^= this.state.w56;
    this.state.w185 = (this.state.w56 & ~this.state.w32);
    this.state.w185 ^= this.state.w167;
    this.state.w167 = (this.state.w56 ^ this.state.w32);
    // w94 = w40 ^ (w40 & ~w32) reduces to w40 & w32. Example w40=1100, w32=1010: w40 & ~w32 =
    // 0100, and XOR 1100 gives 1000.
    this.state.w94 = (this.state.w40 & ~this.state.w32);
    this.state.w94 = (this.state.w40 ^ this.state.w94);
    this.state.w171 = (this.state.w40 & this.state.w24);
    this.state.w171 = (this.state.w171 & ~this.state.w32);
    this.state.w171 ^= this.state.w127;
    // w148 adds w138 and is gated by w89. It then takes w168, which is now w63 | (w134 & ~w71)
    // plus w138, is set to 1 wherever w112 is 1, and adds w144 before changing w12.
    this.state.w148 ^= this.state.w138;
    this.state.w148 = (this.state.w89 & this.state.w148);
    this.state.w168 ^= this.state.w138;
    this.state.w148 ^= this.state.w168;
    this.state.w148 |= this.state.w112;
    this.state.w148 ^= this.state.w144;
    this.state.w12 ^= this.state.w148;
    // The last folded value is built from w134 & w115, w71 = w115 ^ w9, w64, w44 and w100, gated
    // by w89 and w112, and it changes w26. The statements after it derive products of this new w26
    // with w4, w42, w50, w180 and w181.
    this.state.w148 = (this.state.w134 & this.state.w115);
    this.state.w148 ^= this.state.w71;
    this.state.w71 = (this.state.w63 & this.state.w148);
    this.state.w71 = (this.state.w138 ^ this.state.w71);
    this.state.w100 ^= this.state.w71;
    this.state.w148 = (this.state.w63 & ~this.state.w148);
    this.state.w148 ^= this.state.w64;
    this.state.w148 = (this.state.w89 & this.state.w148);
    this.state.w148 ^= this.state.w44;
    this.state.w148 = (this.state.w112 | this.state.w148);
    this.state.w148 ^= this.state.w100;
    this.state.w26 ^= this.state.w148;
    // w148 = w4 ^ (w26 & w4) reduces to w4 & ~w26. Example w26=1100, w4=1010: 1000 ^ 1010 = 0010.
    // Under w42 & ~x it is complemented and gated, and later it is combined with w168 and cleared
    // wherever w124 is 1.
    this.state.w148 = (this.state.w26 & this.state.w4);
    this.state.w148 = (this.state.w4 ^ this.state.w148);
    this.state.w148 = (this.state.w42 & ~this.state.w148);
    this.state.w100 = (this.state.w26 & this.state.w180);
    this.state.w100 = (this.state.w4 ^ this.state.w100);
    // w44 and w100 both become w42 & ~(w4 ^ (w26 & w180)). The second statement reads the w100 set
    // just above, so both receive the same bits.
    this.state.w44 = (this.state.w42 & ~this.state.w100);
    this.state.w100 = (this.state.w42 & ~this.state.w100);
    this.state.w64 = (this.state.w4 ^ this.state.w26);
    this.state.w64 = (this.state.w42 & ~this.state.w64);
    this.state.w71 = (this.state.w26 & this.state.w139);
    this.state.w71 ^= this.state.w139;
    this.state.w138 = (this.state.w42 & ~this.state.w26);
    this.state.w144 = (this.state.w26 & this.state.w4);
    this.state.w144 = (this.state.w186 ^ this.state.w144);
    this.state.w144 = (this.state.w42 & ~this.state.w144);
    this.state.w168 = (this.state.w26 & ~this.state.w180);
    this.state.w168 = (this.state.w181 ^ this.state.w168);
    this.state.w138 = (this.state.w168 ^ this.state.w138);
    this.state.w148 ^= this.state.w168;
    // From here to the end, results stay in scratch words. w148, w64 and w174 are cleared where
    // w124 is 1, and w68 is set to 1 there before its XOR with w138. The w124 tested is the value
    // set in the w55 block.
    this.state.w148 = (this.state.w148 & ~this.state.w124);
    this.state.w168 = (this.state.w26 & ~this.state.w4);
    this.state.w168 = (this.state.w181 ^ this.state.w168);
    this.state.w168 = (this.state.w42 & this.state.w168);
    this.state.w127 = (this.state.w26 & this.state.w181);
    this.state.w127 = (this.state.w181 ^ this.state.w127);
    this.state.w174 = (this.state.w26 & ~this.state.w181);
    this.state.w174 ^= this.state.w50;
    this.state.w64 = (this.state.w174 ^ this.state.w64);
    this.state.w64 &= ~this.state.w124;
    // w68 still holds w4 | w50. w26 & ~w68 keeps bits where w26 is 1 and both w4 and w50 are 0,
    // and the next statement also drops bits where w42 is 1. Example bits w4=0, w50=0, w26=1,
    // w42=0: the result is 1 before the w124 OR.
    this.state.w68 = (this.state.w26 & ~this.state.w68);
    this.state.w68 = (this.state.w68 & ~this.state.w42);
    this.state.w68 = (this.state.w124 | this.state.w68);
    this.state.w68 = (this.state.w138 ^ this.state.w68);
    this.state.w138 = (this.state.w26 & this.state.w50);
    this.state.w138 = (this.state.w186 ^ this.state.w138);
    this.state.w138 = (this.state.w42 & ~this.state.w138);
    this.state.w174 = (this.state.w26 & this.state.w4);
    this.state.w174 = (this.state.w42 & ~this.state.w174);
    this.state.w174 = (this.state.w71 ^ this.state.w174);
    this.state.w174 = (this.state.w174 & ~this.state.w124);
    // w177 = w4 ^ (w26 & ~w181), where w181 = w4 & ~w50, enters w1, and w74 = w1 ^ w74 is the
    // round's final write. w74 has held its value since the second w42 update. Example bits w4=1,
    // w50=0, w26=1: w181=1, w26 & ~w181 = 0, so w177 = 1.
    this.state.w177 = (this.state.w26 & ~this.state.w181);
    this.state.w177 = (this.state.w4 ^ this.state.w177);
    this.state.w1 = (this.state.w177 ^ this.state.w1);
    this.state.w74 = (this.state.w1 ^ this.state.w74);
  }
}
