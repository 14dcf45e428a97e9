package codepro;

/**
 * One pass of a block transform over its state; the four transform classes implement it.
 */
interface BlockTransform {
    /**
     * Transforms one block of input into output; any state belongs to the implementation.
     */
    void processBlock(byte[] input, byte[] output);
}
