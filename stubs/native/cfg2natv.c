/*
 * Stand-in for the native library cfg2natv (the host system's TCP/IP paths and settings, OS2SYS.INI,
 * the desktop and the reboot), used by COM.ibm.raleigh.tcp.tcpcfg2.server.NativeData.
 * A thin JNI layer: each native method is handed to the Java class cfg2natv.HostStandIn
 * (stubs/java/cfg2natv/HostStandIn.java), where the stand-in's logic is written.
 */
#include <jni.h>

#define HOST "cfg2natv/HostStandIn"

static jclass host(JNIEnv *env) { return (*env)->FindClass(env, HOST); }

JNIEXPORT void JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_getDirs
  (JNIEnv *env, jobject self, jbyteArray etc, jbyteArray mptnbin, jbyteArray tcpip)
{
  jclass c = host(env);
  if (!c) return;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "getDirs",
      "(LCOM/ibm/raleigh/tcp/tcpcfg2/server/NativeData;[B[B[B)V");
  if (m) (*env)->CallStaticVoidMethod(env, c, m, self, etc, mptnbin, tcpip);
}

JNIEXPORT void JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_readOS2SysINI
  (JNIEnv *env, jobject self)
{
  jclass c = host(env);
  if (!c) return;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "readOS2SysINI", "()I");
  if (!m) return;
  jint ports = (*env)->CallStaticIntMethod(env, c, m);
  if ((*env)->ExceptionCheck(env)) return;
  jclass nd = (*env)->GetObjectClass(env, self);
  jfieldID f = (*env)->GetStaticFieldID(env, nd, "maxports", "I");
  if (f) (*env)->SetStaticIntField(env, nd, f, ports);
}

JNIEXPORT void JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_writeOS2SysINI
  (JNIEnv *env, jobject self, jstring ports)
{
  jclass c = host(env);
  if (!c) return;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "writeOS2SysINI", "(Ljava/lang/String;)V");
  if (m) (*env)->CallStaticVoidMethod(env, c, m, ports);
}

JNIEXPORT void JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_createDDNScfgObject
  (JNIEnv *env, jobject self, jstring path)
{
  jclass c = host(env);
  if (!c) return;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "createDDNScfgObject", "(Ljava/lang/String;)V");
  if (m) (*env)->CallStaticVoidMethod(env, c, m, path);
}

JNIEXPORT jint JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_removeDDNScfgObject
  (JNIEnv *env, jobject self)
{
  jclass c = host(env);
  if (!c) return -1;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "removeDDNScfgObject", "()I");
  return m ? (*env)->CallStaticIntMethod(env, c, m) : -1;
}

JNIEXPORT void JNICALL Java_COM_ibm_raleigh_tcp_tcpcfg2_server_NativeData_reboot
  (JNIEnv *env, jobject self)
{
  jclass c = host(env);
  if (!c) return;
  jmethodID m = (*env)->GetStaticMethodID(env, c, "reboot", "()V");
  if (m) (*env)->CallStaticVoidMethod(env, c, m);
}
