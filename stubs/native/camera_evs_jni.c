/*
 * Stand-in for the native library camera_evs_jni, the Java face of the head unit's EVS camera
 * service (a device). Its cameras are the ids listed in the environment variable EVS_CAMERAS
 * ("0,1"). While a stream runs, a thread hands frames (the bytes, a timestamp and a buffer index)
 * to the callback's postFrameFromNative, as long as one of the camera's buffers is free;
 * doneWithFrame gives a buffer back. No image processing: a frame's bytes carry its number.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define MAX_CAMERAS 8
#define BUFFERS 2
#define FRAME_BYTES 64

typedef struct {
    int id;
    int open;
    volatile int streaming;
    jobject callback;
    pthread_t thread;
    int busy[BUFFERS];
    long frames;
} camera_t;

static JavaVM *vm;
static camera_t cameras[MAX_CAMERAS];
static int camera_count = -1;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

static camera_t *find(int id) {
    for (int i = 0; i < camera_count; i++) {
        if (cameras[i].id == id) return &cameras[i];
    }
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_initCameraService(JNIEnv *env, jobject self) {
    pthread_mutex_lock(&lock);
    if (camera_count < 0) {
        camera_count = 0;
        const char *list = getenv("EVS_CAMERAS");
        char *copy = strdup(list ? list : "");
        for (char *id = strtok(copy, ","); id && camera_count < MAX_CAMERAS; id = strtok(NULL, ",")) {
            memset(&cameras[camera_count], 0, sizeof(camera_t));
            cameras[camera_count++].id = atoi(id);
        }
        free(copy);
    }
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

JNIEXPORT jobject JNICALL Java_com_melbevan_camera_FordEVSCameraManager_getCameraList(JNIEnv *env, jobject self) {
    jclass listClass = (*env)->FindClass(env, "java/util/ArrayList");
    jobject list = (*env)->NewObject(env, listClass, (*env)->GetMethodID(env, listClass, "<init>", "()V"));
    jmethodID add = (*env)->GetMethodID(env, listClass, "add", "(Ljava/lang/Object;)Z");
    jclass descClass = (*env)->FindClass(env, "com/melbevan/camera/CameraDesc");
    jmethodID init = (*env)->GetMethodID(env, descClass, "<init>", "(I)V");
    for (int i = 0; i < camera_count; i++) {
        jobject desc = (*env)->NewObject(env, descClass, init, cameras[i].id);
        (*env)->CallBooleanMethod(env, list, add, desc);
        (*env)->DeleteLocalRef(env, desc);
    }
    return list;
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_openCamera(JNIEnv *env, jobject self, jint id, jobject callback) {
    pthread_mutex_lock(&lock);
    camera_t *camera = find(id);
    jboolean opened = camera != NULL && !camera->open && callback != NULL;
    if (opened) {
        camera->open = 1;
        camera->callback = (*env)->NewGlobalRef(env, callback);
        memset(camera->busy, 0, sizeof(camera->busy));
    }
    pthread_mutex_unlock(&lock);
    return opened;
}

static void *stream(void *arg) {
    camera_t *camera = arg;
    JNIEnv *env;
    (*vm)->AttachCurrentThread(vm, (void **) &env, NULL);
    jclass callbackClass = (*env)->GetObjectClass(env, camera->callback);
    jmethodID post = (*env)->GetMethodID(env, callbackClass, "postFrameFromNative", "([BJI)V");
    while (camera->streaming) {
        int buffer = -1;
        long number = 0;
        pthread_mutex_lock(&lock);
        for (int b = 0; b < BUFFERS && buffer < 0; b++) {
            if (!camera->busy[b]) buffer = b;
        }
        if (buffer >= 0) {
            camera->busy[buffer] = 1;
            number = ++camera->frames;
        }
        pthread_mutex_unlock(&lock);
        if (buffer >= 0) {
            jbyte bytes[FRAME_BYTES];
            memset(bytes, (int) (number & 0x7f), sizeof(bytes));
            jbyteArray data = (*env)->NewByteArray(env, FRAME_BYTES);
            (*env)->SetByteArrayRegion(env, data, 0, FRAME_BYTES, bytes);
            struct timespec now;
            clock_gettime(CLOCK_MONOTONIC, &now);
            jlong timestamp = (jlong) now.tv_sec * 1000000000LL + now.tv_nsec;
            int index = (int) (camera - cameras) * BUFFERS + buffer;
            (*env)->CallVoidMethod(env, camera->callback, post, data, timestamp, index);
            if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
            (*env)->DeleteLocalRef(env, data);
        }
        usleep(10000);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_startStream(JNIEnv *env, jobject self, jint id) {
    pthread_mutex_lock(&lock);
    camera_t *camera = find(id);
    jboolean started = camera != NULL && camera->open && !camera->streaming;
    if (started) {
        camera->streaming = 1;
        started = pthread_create(&camera->thread, NULL, stream, camera) == 0;
        if (!started) camera->streaming = 0;
    }
    pthread_mutex_unlock(&lock);
    return started;
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_doneWithFrame(JNIEnv *env, jobject self, jint index) {
    pthread_mutex_lock(&lock);
    camera_t *camera = index >= 0 && index / BUFFERS < camera_count ? &cameras[index / BUFFERS] : NULL;
    jboolean done = camera != NULL && camera->busy[index % BUFFERS];
    if (done) camera->busy[index % BUFFERS] = 0;
    pthread_mutex_unlock(&lock);
    return done;
}

static jboolean stop(camera_t *camera) {
    pthread_mutex_lock(&lock);
    int streaming = camera->streaming;
    camera->streaming = 0;
    pthread_mutex_unlock(&lock);
    if (streaming) pthread_join(camera->thread, NULL);
    return streaming;
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_stopStream(JNIEnv *env, jobject self, jint id) {
    camera_t *camera = find(id);
    return camera != NULL && stop(camera);
}

JNIEXPORT jboolean JNICALL Java_com_melbevan_camera_FordEVSCameraManager_closeCamera(JNIEnv *env, jobject self, jint id) {
    camera_t *camera = find(id);
    if (camera == NULL || !camera->open) return JNI_FALSE;
    stop(camera);
    pthread_mutex_lock(&lock);
    (*env)->DeleteGlobalRef(env, camera->callback);
    camera->callback = NULL;
    camera->open = 0;
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}
