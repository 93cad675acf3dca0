/*
 * Stand-in for the native library fhcwzum of the user-management exits:
 * WzCommand.teamCCmd(cmd, msg) hands the command to the family server's
 * command-line client (the famstub stand-in in stubs/bin), leaving its
 * output in tcwzout.log and its errors in tcwzerr.log in the working
 * directory, and returns the client's return code.  The Java system
 * properties FAMSTUB_DIR, TC_FAMILY and TC_BECOME, where set, are handed
 * to the client as its environment.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>

static void pass_property(JNIEnv *env, const char *name)
{
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jstring key = (*env)->NewStringUTF(env, name);
    jstring val = (jstring) (*env)->CallStaticObjectMethod(env, sys, get, key);
    if (val != NULL) {
        const char *v = (*env)->GetStringUTFChars(env, val, 0);
        setenv(name, v, 1);
        (*env)->ReleaseStringUTFChars(env, val, v);
    }
}

JNIEXPORT jshort JNICALL Java_WzCommand_teamCCmd(JNIEnv *env, jobject obj,
                                                 jstring tccmd, jstring tcmsg)
{
    const char *cmd = (*env)->GetStringUTFChars(env, tccmd, 0);
    size_t n = strlen(cmd) + 64;
    char *line = malloc(n);
    int status;

    pass_property(env, "FAMSTUB_DIR");
    pass_property(env, "TC_FAMILY");
    pass_property(env, "TC_BECOME");
    snprintf(line, n, "famstub %s >tcwzout.log 2>tcwzerr.log", cmd);
    status = system(line);
    free(line);
    (*env)->ReleaseStringUTFChars(env, tccmd, cmd);
    if (status == -1 || !WIFEXITED(status))
        return -1;
    return (jshort) WEXITSTATUS(status);
}
