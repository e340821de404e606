/*
 * Stand-in for the native library tcpoocsj (the configuration keyword engine behind the classes
 * COM.ibm.raleigh.tcp.tcpcfg2.OOC.OOCProductInfo, OOCConfiguration, OOCKeyword, OOCMessageQueue).
 * A thin JNI layer: each native call is handed, with the object's int handle, to a static method of
 * the Java class tcpoocsj.OOCStandIn (stubs/java/tcpoocsj/), where the engine is written.
 * Only the calls the project makes are here.
 */
#include <jni.h>
#include <stdarg.h>

#define ENGINE "tcpoocsj/OOCStandIn"
#define PKG(cls, m) Java_COM_ibm_raleigh_tcp_tcpcfg2_OOC_##cls##_##m
#define S "Ljava/lang/String;"
#define O "Ljava/lang/Object;"

static jclass engine(JNIEnv *env) { return (*env)->FindClass(env, ENGINE); }

/* the handle of an OOC object, 0 for null */
static jint handle(JNIEnv *env, jobject o)
{
  if (o == NULL) return 0;
  jclass c = (*env)->GetObjectClass(env, o);
  jfieldID f = (*env)->GetFieldID(env, c, "objectHandle", "I");
  return f ? (*env)->GetIntField(env, o, f) : 0;
}

static jint callInt(JNIEnv *env, const char *name, const char *sig, ...)
{
  jclass c = engine(env);
  if (!c) return -1;
  jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig);
  if (!m) return -1;
  va_list a;
  va_start(a, sig);
  jint r = (*env)->CallStaticIntMethodV(env, c, m, a);
  va_end(a);
  return r;
}

static jobject callObj(JNIEnv *env, const char *name, const char *sig, ...)
{
  jclass c = engine(env);
  if (!c) return NULL;
  jmethodID m = (*env)->GetStaticMethodID(env, c, name, sig);
  if (!m) return NULL;
  va_list a;
  va_start(a, sig);
  jobject r = (*env)->CallStaticObjectMethodV(env, c, m, a);
  va_end(a);
  return r;
}

/* the handle of self; a new one when it has none yet (create, open) */
static jint ensure(JNIEnv *env, jobject self)
{
  jint h = handle(env, self);
  if (h != 0) return h;
  h = callInt(env, "allocate", "()I");
  jclass c = (*env)->GetObjectClass(env, self);
  jfieldID f = (*env)->GetFieldID(env, c, "objectHandle", "I");
  if (f) (*env)->SetIntField(env, self, f, h);
  return h;
}

/* OOCProductInfo */
JNIEXPORT jint JNICALL PKG(OOCProductInfo, create)(JNIEnv *env, jobject self, jstring dat)
{ return callInt(env, "piCreate", "(I" S ")I", ensure(env, self), dat); }
JNIEXPORT jint JNICALL PKG(OOCProductInfo, setFileOpenMode)(JNIEnv *env, jobject self, jint v)
{ return callInt(env, "piSetFileOpenMode", "(II)I", ensure(env, self), v); }
JNIEXPORT jint JNICALL PKG(OOCProductInfo, setFileShareMode)(JNIEnv *env, jobject self, jint v)
{ return callInt(env, "piSetFileShareMode", "(II)I", ensure(env, self), v); }
JNIEXPORT jint JNICALL PKG(OOCProductInfo, setProcessingOptions)(JNIEnv *env, jobject self, jint t, jint d, jint l)
{ return callInt(env, "piSetProcessingOptions", "(IIII)I", ensure(env, self), t, d, l); }
JNIEXPORT jint JNICALL PKG(OOCProductInfo, setParsingInfo)(JNIEnv *env, jobject self, jstring rules)
{ return callInt(env, "piSetParsingInfo", "(I" S ")I", ensure(env, self), rules); }
JNIEXPORT jint JNICALL PKG(OOCProductInfo, close)(JNIEnv *env, jobject self)
{ return callInt(env, "piClose", "(I)I", handle(env, self)); }

/* OOCConfiguration */
JNIEXPORT jint JNICALL PKG(OOCConfiguration, open)(JNIEnv *env, jobject self, jobject pi, jstring file)
{ return callInt(env, "cfgOpen", "(II" S ")I", ensure(env, self), handle(env, pi), file); }
JNIEXPORT jint JNICALL PKG(OOCConfiguration, write)(JNIEnv *env, jobject self, jstring file,
    jint openMode, jint shareMode, jint accessMode, jint action, jstring rules)
{ return callInt(env, "cfgWrite", "(I" S "IIII" S ")I", handle(env, self), file, openMode, shareMode, accessMode, action, rules); }
JNIEXPORT jobject JNICALL PKG(OOCConfiguration, getMsgQ)(JNIEnv *env, jobject self)
{ return callObj(env, "cfgGetMsgQ", "(I)" O, handle(env, self)); }
JNIEXPORT jint JNICALL PKG(OOCConfiguration, close)(JNIEnv *env, jobject self)
{ return callInt(env, "cfgClose", "(I)I", handle(env, self)); }

/* keyword calls, the same for a configuration and for a keyword */
#define KEYWORD_CALLS(cls) \
JNIEXPORT jobject JNICALL PKG(cls, get)(JNIEnv *env, jobject self, jstring kw, jstring sub) \
{ return callObj(env, "get", "(I" S S ")" O, handle(env, self), kw, sub); } \
JNIEXPORT jobject JNICALL PKG(cls, createKeyword)(JNIEnv *env, jobject self, jint type, jstring kw, jstring value, jobject after) \
{ return callObj(env, "createKeyword", "(II" S S "I)" O, handle(env, self), type, kw, value, handle(env, after)); } \
JNIEXPORT jint JNICALL PKG(cls, deleteKeyword)(JNIEnv *env, jobject self, jstring kw, jstring sub) \
{ return callInt(env, "deleteKeyword", "(I" S S ")I", handle(env, self), kw, sub); } \
JNIEXPORT jint JNICALL PKG(cls, deleteThisKeyword)(JNIEnv *env, jobject self, jobject kw) \
{ return callInt(env, "deleteThisKeyword", "(II)I", handle(env, self), handle(env, kw)); } \
JNIEXPORT jint JNICALL PKG(cls, numberOf)(JNIEnv *env, jobject self, jstring kw) \
{ return callInt(env, "numberOf", "(I" S ")I", handle(env, self), kw); }

KEYWORD_CALLS(OOCConfiguration)
KEYWORD_CALLS(OOCKeyword)

/* OOCKeyword */
JNIEXPORT jstring JNICALL PKG(OOCKeyword, getValue)(JNIEnv *env, jobject self)
{ return (jstring) callObj(env, "getValue", "(I)" S, handle(env, self)); }
JNIEXPORT jstring JNICALL PKG(OOCKeyword, getValueOf)(JNIEnv *env, jobject self, jstring kw)
{ return (jstring) callObj(env, "getValueOf", "(I" S ")" S, handle(env, self), kw); }
JNIEXPORT jint JNICALL PKG(OOCKeyword, setValue)(JNIEnv *env, jobject self, jstring value)
{ return callInt(env, "setValue", "(I" S ")I", handle(env, self), value); }
JNIEXPORT jobject JNICALL PKG(OOCKeyword, nextOf)(JNIEnv *env, jobject self)
{ return callObj(env, "nextOf", "(I)" O, handle(env, self)); }
JNIEXPORT jint JNICALL PKG(OOCKeyword, getHexValue)(JNIEnv *env, jobject self, jbyteArray buf, jint len)
{ return callInt(env, "getHexValue", "(I[BI)I", handle(env, self), buf, len); }
JNIEXPORT jint JNICALL PKG(OOCKeyword, setHexValue)(JNIEnv *env, jobject self, jbyteArray value, jint len)
{ return callInt(env, "setHexValue", "(I[BI)I", handle(env, self), value, len); }
JNIEXPORT jint JNICALL PKG(OOCKeyword, merge)(JNIEnv *env, jobject self, jobject kw)
{ return callInt(env, "merge", "(II)I", handle(env, self), handle(env, kw)); }

/* OOCMessageQueue */
JNIEXPORT jobject JNICALL PKG(OOCMessageQueue, getStaticMsgQ)(JNIEnv *env, jclass cls)
{ return callObj(env, "mqGetStatic", "()" O); }
JNIEXPORT jint JNICALL PKG(OOCMessageQueue, replaceLogFile)(JNIEnv *env, jobject self, jint v)
{ return callInt(env, "mqReplaceLogFile", "(II)I", handle(env, self), v); }
JNIEXPORT jint JNICALL PKG(OOCMessageQueue, setLogFileName)(JNIEnv *env, jobject self, jstring name)
{ return callInt(env, "mqSetLogFileName", "(I" S ")I", handle(env, self), name); }
JNIEXPORT jint JNICALL PKG(OOCMessageQueue, setLogOption)(JNIEnv *env, jobject self, jint v)
{ return callInt(env, "mqSetLogOption", "(II)I", handle(env, self), v); }
JNIEXPORT jint JNICALL PKG(OOCMessageQueue, logQueue)(JNIEnv *env, jobject self)
{ return callInt(env, "mqLogQueue", "(I)I", handle(env, self)); }
