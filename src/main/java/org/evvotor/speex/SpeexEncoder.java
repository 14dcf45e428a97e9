/*
 * Wraps a native Speex encoder: the constructor allocates native state from the config's mode and
 * a quality, and the methods pass its handle to native calls for frame size and encoding,
 * releasing it at finalization.
 */
package org.evvotor.speex;

import codepro.SpeexConfig;

public class SpeexEncoder {
    // Handle of the native encoder state
    private final int handle;
    protected static native int allocate(int config, int quality);
    protected static native void deallocate(int handle);
    private static native byte[] encode(int handle, short[] frame);
    private static native int getFrameSize(int handle);
    
    static {
        // Runs once at class load, so the native methods are bound before any constructor calls
        // allocate.
        System.loadLibrary("speex");
    }
    
    public SpeexEncoder(SpeexConfig config, int quality) {
        handle = allocate(config.mode, quality);
    }
    
    @Override
    protected void finalize() {
        deallocate(handle);
    }
    
    public synchronized int frameSize() {
        return getFrameSize(handle);
    }
    
    /**
     * Synchronized so concurrent callers never use the same native handle at once.
     */
    public synchronized byte[] encodeFrame(short[] frame) {
        return encode(handle, frame);
    }
}
