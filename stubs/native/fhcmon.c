/*
 * Stand-in for the family server's native monitor library fhcmon, which tcadmin loads at start.
 * DaemonInfo.killDaemon(int pid) ends the daemon process with that id (the monitor window's
 * Recycle Daemon button). Returns 0 when the signal was sent, -1 otherwise.
 */
#include <jni.h>
#include <signal.h>
#include <sys/types.h>

JNIEXPORT jint JNICALL
Java_com_ibm_vatc_tcadmin_DaemonInfo_killDaemon(JNIEnv *env, jclass cls, jint pid)
{
    if (pid <= 0)
        return -1;
    return kill((pid_t) pid, SIGTERM) == 0 ? 0 : -1;
}
