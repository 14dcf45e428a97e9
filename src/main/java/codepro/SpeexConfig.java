package codepro;

/** Speex coding modes, each carrying the mode number libspeex's speex_lib_get_mode takes. */
public enum SpeexConfig {
    /**
     * The mode numbers are explicit, so reordering the constants does not change them.
     */
    NARROWBAND(0), WIDEBAND(1), ULTRA_WIDEBAND(2);

    public final int mode;

    SpeexConfig(int mode) {
        this.mode = mode;
    }
}
