/* JNI half of org.evvotor.speex.SpeexEncoder over libspeex: Java int handles index a fixed table of encoder states. */
#include <jni.h>
#include <pthread.h>
#include <speex/speex.h>

#define MAX_ENCODERS 16
#define MAX_BYTES 1024

static struct { void *state; SpeexBits bits; } slots[MAX_ENCODERS];
/* Guards slot claiming/freeing: constructors and the finalizer thread may run concurrently. */
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int valid(jint h) { return h >= 0 && h < MAX_ENCODERS && slots[h].state != NULL; }

static void throw_ex(JNIEnv *env, const char *cls, const char *msg) {
    jclass c = (*env)->FindClass(env, cls);
    if (c != NULL) (*env)->ThrowNew(env, c, msg);
}

JNIEXPORT jint JNICALL Java_org_evvotor_speex_SpeexEncoder_allocate(JNIEnv *env, jclass cls, jint mode, jint quality) {
    const SpeexMode *m = speex_lib_get_mode(mode);
    int q = quality, i;
    if (m == NULL) { throw_ex(env, "java/lang/IllegalArgumentException", "bad Speex mode"); return -1; }
    pthread_mutex_lock(&lock);
    for (i = 0; i < MAX_ENCODERS && slots[i].state != NULL; i++) ;
    if (i < MAX_ENCODERS && (slots[i].state = speex_encoder_init(m)) != NULL) {
        speex_encoder_ctl(slots[i].state, SPEEX_SET_QUALITY, &q);
        speex_bits_init(&slots[i].bits);
    } else {
        i = -1;
    }
    pthread_mutex_unlock(&lock);
    if (i < 0) throw_ex(env, "java/lang/IllegalStateException", "no free Speex encoder slot");
    return i;
}

JNIEXPORT void JNICALL Java_org_evvotor_speex_SpeexEncoder_deallocate(JNIEnv *env, jclass cls, jint h) {
    pthread_mutex_lock(&lock);
    if (valid(h)) {
        speex_encoder_destroy(slots[h].state);
        speex_bits_destroy(&slots[h].bits);
        slots[h].state = NULL;
    }
    pthread_mutex_unlock(&lock);
}

JNIEXPORT jint JNICALL Java_org_evvotor_speex_SpeexEncoder_getFrameSize(JNIEnv *env, jclass cls, jint h) {
    int size = 0;
    if (!valid(h)) { throw_ex(env, "java/lang/IllegalStateException", "invalid Speex handle"); return 0; }
    speex_encoder_ctl(slots[h].state, SPEEX_GET_FRAME_SIZE, &size);
    return size;
}

JNIEXPORT jbyteArray JNICALL Java_org_evvotor_speex_SpeexEncoder_encode(JNIEnv *env, jclass cls, jint h, jshortArray frame) {
    char buf[MAX_BYTES];
    int size = 0, n;
    jshort *pcm;
    jbyteArray out;
    if (!valid(h)) { throw_ex(env, "java/lang/IllegalStateException", "invalid Speex handle"); return NULL; }
    if (frame == NULL) { throw_ex(env, "java/lang/NullPointerException", "frame"); return NULL; }
    speex_encoder_ctl(slots[h].state, SPEEX_GET_FRAME_SIZE, &size);
    if ((*env)->GetArrayLength(env, frame) < size) {
        throw_ex(env, "java/lang/IllegalArgumentException", "frame shorter than frame size");
        return NULL;
    }
    pcm = (*env)->GetShortArrayElements(env, frame, NULL);
    if (pcm == NULL) return NULL;
    speex_bits_reset(&slots[h].bits);
    speex_encode_int(slots[h].state, (spx_int16_t *) pcm, &slots[h].bits);
    (*env)->ReleaseShortArrayElements(env, frame, pcm, JNI_ABORT);
    n = speex_bits_write(&slots[h].bits, buf, MAX_BYTES);
    out = (*env)->NewByteArray(env, n);
    if (out != NULL) (*env)->SetByteArrayRegion(env, out, 0, n, (const jbyte *) buf);
    return out;
}
