/*
 * klooktool.c - STAND-IN for the vendor's closed native signer library "klooktool".
 *
 * Written from the app's Java/Kotlin calls only (not from the vendor's code), so that
 * ReLinker.loadLibrary(context, "klooktool") / System.loadLibrary("klooktool") finds a library
 * when the app runs on the JVM. Its signatures will NOT match the real vendor library.
 *
 * Implements the one native method of com.dravoro.base_platform.security.DravoRoSignatureTool
 * that the app calls:
 *
 *   static String sign(Context context, byte[] data, String key)
 *     = lowercase hex (64 chars) of HMAC-SHA256(key = UTF-8 bytes of `key`, message = data).
 *     `context` is ignored. If data or key is null it returns null (the Java wrappers turn
 *     null into ""). Callers pass a fixed secret as `key` ("YOUR_SIGN_KEY",
 *     KSignSecretKey, "YOUR_SIGNATURE_SECRET").
 *
 * cardHash(String) and genKValue(String) are declared in Java but never called by the app, so
 * they are left out. Calling them throws UnsatisfiedLinkError.
 *
 * SHA-256 (FIPS 180-4) and HMAC (RFC 2104) are written in plain C below, so gcc alone builds it:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o <out>/libklooktool.so stubs/native/klooktool.c
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

/* ---------------- SHA-256 ---------------- */

typedef struct {
    uint32_t h[8];
    uint64_t len;          /* total bytes hashed so far */
    uint8_t buf[64];
    size_t n;              /* bytes waiting in buf */
} sha256_ctx;

static const uint32_t K[64] = {
    0x428a2f98, 0x71374491, 0xb5c0fbcf, 0xe9b5dba5, 0x3956c25b, 0x59f111f1, 0x923f82a4, 0xab1c5ed5,
    0xd807aa98, 0x12835b01, 0x243185be, 0x550c7dc3, 0x72be5d74, 0x80deb1fe, 0x9bdc06a7, 0xc19bf174,
    0xe49b69c1, 0xefbe4786, 0x0fc19dc6, 0x240ca1cc, 0x2de92c6f, 0x4a7484aa, 0x5cb0a9dc, 0x76f988da,
    0x983e5152, 0xa831c66d, 0xb00327c8, 0xbf597fc7, 0xc6e00bf3, 0xd5a79147, 0x06ca6351, 0x14292967,
    0x27b70a85, 0x2e1b2138, 0x4d2c6dfc, 0x53380d13, 0x650a7354, 0x766a0abb, 0x81c2c92e, 0x92722c85,
    0xa2bfe8a1, 0xa81a664b, 0xc24b8b70, 0xc76c51a3, 0xd192e819, 0xd6990624, 0xf40e3585, 0x106aa070,
    0x19a4c116, 0x1e376c08, 0x2748774c, 0x34b0bcb5, 0x391c0cb3, 0x4ed8aa4a, 0x5b9cca4f, 0x682e6ff3,
    0x748f82ee, 0x78a5636f, 0x84c87814, 0x8cc70208, 0x90befffa, 0xa4506ceb, 0xbef9a3f7, 0xc67178f2
};

#define ROR(x, r) (((x) >> (r)) | ((x) << (32 - (r))))

static void sha256_block(sha256_ctx *c, const uint8_t *p)
{
    uint32_t w[64], a, b, d, e, f, g, h, cc, t1, t2;
    int i;
    for (i = 0; i < 16; i++)
        w[i] = (uint32_t)p[4 * i] << 24 | (uint32_t)p[4 * i + 1] << 16
             | (uint32_t)p[4 * i + 2] << 8 | p[4 * i + 3];
    for (i = 16; i < 64; i++) {
        uint32_t s0 = ROR(w[i - 15], 7) ^ ROR(w[i - 15], 18) ^ (w[i - 15] >> 3);
        uint32_t s1 = ROR(w[i - 2], 17) ^ ROR(w[i - 2], 19) ^ (w[i - 2] >> 10);
        w[i] = w[i - 16] + s0 + w[i - 7] + s1;
    }
    a = c->h[0]; b = c->h[1]; cc = c->h[2]; d = c->h[3];
    e = c->h[4]; f = c->h[5]; g = c->h[6]; h = c->h[7];
    for (i = 0; i < 64; i++) {
        t1 = h + (ROR(e, 6) ^ ROR(e, 11) ^ ROR(e, 25)) + ((e & f) ^ (~e & g)) + K[i] + w[i];
        t2 = (ROR(a, 2) ^ ROR(a, 13) ^ ROR(a, 22)) + ((a & b) ^ (a & cc) ^ (b & cc));
        h = g; g = f; f = e; e = d + t1;
        d = cc; cc = b; b = a; a = t1 + t2;
    }
    c->h[0] += a; c->h[1] += b; c->h[2] += cc; c->h[3] += d;
    c->h[4] += e; c->h[5] += f; c->h[6] += g; c->h[7] += h;
}

static void sha256_init(sha256_ctx *c)
{
    static const uint32_t iv[8] = {
        0x6a09e667, 0xbb67ae85, 0x3c6ef372, 0xa54ff53a,
        0x510e527f, 0x9b05688c, 0x1f83d9ab, 0x5be0cd19
    };
    memcpy(c->h, iv, sizeof iv);
    c->len = 0;
    c->n = 0;
}

static void sha256_update(sha256_ctx *c, const uint8_t *p, size_t len)
{
    c->len += len;
    while (len > 0) {
        size_t k = 64 - c->n;
        if (k > len) k = len;
        memcpy(c->buf + c->n, p, k);
        c->n += k; p += k; len -= k;
        if (c->n == 64) { sha256_block(c, c->buf); c->n = 0; }
    }
}

static void sha256_final(sha256_ctx *c, uint8_t out[32])
{
    uint64_t bits = c->len * 8;
    uint8_t pad[72] = { 0x80 };              /* 0x80, zeros, then 8-byte big-endian length */
    size_t padlen = (c->n < 56 ? 56 : 120) - c->n;
    int i;
    for (i = 0; i < 8; i++) pad[padlen + i] = (uint8_t)(bits >> (56 - 8 * i));
    sha256_update(c, pad, padlen + 8);
    for (i = 0; i < 32; i++) out[i] = (uint8_t)(c->h[i / 4] >> (24 - 8 * (i % 4)));
}

/* ---------------- HMAC-SHA256 ---------------- */

static void hmac_sha256(const uint8_t *key, size_t klen, const uint8_t *msg, size_t mlen,
                        uint8_t out[32])
{
    uint8_t k0[64] = { 0 }, pad[64], inner[32];
    sha256_ctx c;
    int i;
    if (klen > 64) {                         /* long keys are hashed first */
        sha256_init(&c); sha256_update(&c, key, klen); sha256_final(&c, k0);
    } else if (klen > 0) {
        memcpy(k0, key, klen);
    }
    for (i = 0; i < 64; i++) pad[i] = k0[i] ^ 0x36;
    sha256_init(&c); sha256_update(&c, pad, 64); sha256_update(&c, msg, mlen);
    sha256_final(&c, inner);
    for (i = 0; i < 64; i++) pad[i] = k0[i] ^ 0x5c;
    sha256_init(&c); sha256_update(&c, pad, 64); sha256_update(&c, inner, 32);
    sha256_final(&c, out);
}

/* ---------------- JNI ---------------- */

/* UTF-8 bytes of a Java String, via String.getBytes("UTF-8") (GetStringUTFChars would give
 * "modified" UTF-8, which differs for U+0000 and for characters outside the BMP). */
static jbyteArray utf8_bytes(JNIEnv *env, jstring s)
{
    jclass cls = (*env)->GetObjectClass(env, s);
    jmethodID mid = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
    jstring cs = (*env)->NewStringUTF(env, "UTF-8");
    jbyteArray r;
    if (mid == NULL || cs == NULL) return NULL;
    r = (jbyteArray)(*env)->CallObjectMethod(env, s, mid, cs);
    (*env)->DeleteLocalRef(env, cs);
    (*env)->DeleteLocalRef(env, cls);
    return (*env)->ExceptionCheck(env) ? NULL : r;
}

/* Copies a Java byte[] into malloc'd memory (at least 1 byte, so empty arrays work). */
static uint8_t *copy_bytes(JNIEnv *env, jbyteArray a, jsize *len)
{
    uint8_t *p;
    *len = (*env)->GetArrayLength(env, a);
    p = malloc(*len > 0 ? (size_t)*len : 1);
    if (p == NULL) return NULL;
    (*env)->GetByteArrayRegion(env, a, 0, *len, (jbyte *)p);
    return p;
}

JNIEXPORT jstring JNICALL
Java_com_dravoro_base_1platform_security_DravoRoSignatureTool_sign(
    JNIEnv *env, jclass clazz, jobject context, jbyteArray data, jstring key)
{
    static const char hex[] = "0123456789abcdef";
    uint8_t *msg, *k, mac[32];
    char out[65];
    jsize mlen, klen;
    jbyteArray kbytes;
    int i;
    (void)clazz; (void)context;

    if (data == NULL || key == NULL) return NULL;
    kbytes = utf8_bytes(env, key);
    if (kbytes == NULL) return NULL;
    msg = copy_bytes(env, data, &mlen);
    k = copy_bytes(env, kbytes, &klen);
    if (msg == NULL || k == NULL) {
        free(msg); free(k);
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "klooktool");
        return NULL;
    }
    hmac_sha256(k, (size_t)klen, msg, (size_t)mlen, mac);
    free(msg); free(k);
    (*env)->DeleteLocalRef(env, kbytes);

    for (i = 0; i < 32; i++) {
        out[2 * i] = hex[mac[i] >> 4];
        out[2 * i + 1] = hex[mac[i] & 15];
    }
    out[64] = '\0';
    return (*env)->NewStringUTF(env, out);
}
