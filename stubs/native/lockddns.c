/*
 * Stand-in for the host's lockddns library (LockOutNameServer): the name server lock.
 * The name server (and the named stand-in in stubs/bin) holds this lock while it runs, so taking
 * it tells the server is down. The lock is an flock on the file named by LOCKDDNS_FILE
 * (default /tmp/lockddns.lck).
 * getNameServerLock: takes the lock without waiting; returns its handle, or 0 if another holds it.
 * releaseNameServerLock: releases a handle this library handed out (others are ignored).
 */
#include <jni.h>
#include <fcntl.h>
#include <stdlib.h>
#include <sys/file.h>
#include <unistd.h>

#define MAX_HELD 64
static int held[MAX_HELD];

static const char *lock_file(void)
{
    const char *f = getenv("LOCKDDNS_FILE");
    return (f != NULL && *f != '\0') ? f : "/tmp/lockddns.lck";
}

JNIEXPORT jint JNICALL
Java_COM_ibm_raleigh_ddnssgui_common_LockOutNameServer_getNameServerLock(JNIEnv *env, jobject obj)
{
    int i, fd = open(lock_file(), O_RDWR | O_CREAT | O_CLOEXEC, 0666);
    if (fd < 0)
        return 0;
    if (flock(fd, LOCK_EX | LOCK_NB) != 0) {
        close(fd);
        return 0;
    }
    for (i = 0; i < MAX_HELD; i++) {
        if (held[i] == 0) {
            held[i] = fd;
            return fd;
        }
    }
    close(fd);
    return 0;
}

JNIEXPORT void JNICALL
Java_COM_ibm_raleigh_ddnssgui_common_LockOutNameServer_releaseNameServerLock(JNIEnv *env, jobject obj, jint fd)
{
    int i;
    for (i = 0; i < MAX_HELD; i++) {
        if (fd != 0 && held[i] == fd) {
            held[i] = 0;
            flock(fd, LOCK_UN);
            close(fd);
            return;
        }
    }
}
