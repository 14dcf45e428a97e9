/*
 * Encodes one second of a 440 Hz sine tone with SpeexEncoder at narrowband and wideband, checking
 * each configuration's frame size and that every frame gives bytes. One encoder takes the tone
 * frames in order. A fresh encoder encodes one frame of silence, and its bytes must differ from
 * the last tone frame.
 */
package org.evvotor.speex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import codepro.SpeexConfig;
import java.util.Arrays;
import org.junit.Test;

public class SpeexEncoderTest {
    @Test
    public void encodesNarrowbandTone() {
        encodeTone(SpeexConfig.NARROWBAND, 8000, 160);
    }

    @Test
    public void encodesWidebandTone() {
        encodeTone(SpeexConfig.WIDEBAND, 16000, 320);
    }

    /** Encodes 1 s of a 440 Hz tone frame by frame and compares a tone frame with a silence frame. */
    private static void encodeTone(SpeexConfig config, int rate, int expectedFrameSize) {
        SpeexEncoder encoder = new SpeexEncoder(config, 8);
        int frameSize = encoder.frameSize();
        assertEquals(expectedFrameSize, frameSize);
        short[] frame = new short[frameSize];
        byte[] toneBytes = null;
        // Both rates give 50 whole frames: 8000 / 160 and 16000 / 320. The loop condition drops
        // any partial frame at the end.
        for (int start = 0; start + frameSize <= rate; start += frameSize) {
            for (int i = 0; i < frameSize; i++) {
                // Amplitude 10000 stays inside the short range of ±32767. Using start + i keeps
                // the sine's phase continuous across frames.
                frame[i] = (short) (10000 * Math.sin(2 * Math.PI * 440 * (start + i) / rate));
            }
            toneBytes = encoder.encodeFrame(frame);
            assertTrue(toneBytes.length > 0);
        }
        // A zero-filled array is silence.
        byte[] silenceBytes = new SpeexEncoder(config, 8).encodeFrame(new short[frameSize]);
        assertTrue(silenceBytes.length > 0);
        assertFalse(Arrays.equals(toneBytes, silenceBytes));
    }
}
