/*
 * Stand-in for the native side of the Mono for Android runtime. mono.android.Runtime.bind registers
 * a wrapper's private native n_... method with the C function of its connector (JNI
 * RegisterNatives); each function boxes its arguments and hands the call to
 * mono.android.Runtime.call with the Java method's name and descriptor.
 */
#include <jni.h>
#include <stdarg.h>
#include <string.h>

static jobject forward(JNIEnv *env, jobject self, const char *name, const char *descriptor, int count, ...) {
   jclass runtime = (*env)->FindClass(env, "mono/android/Runtime");
   jmethodID call = (*env)->GetStaticMethodID(env, runtime, "call", "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
   jobjectArray args = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
   va_list list;
   va_start(list, count);
   for (int i = 0; i < count; i++) {
      (*env)->SetObjectArrayElement(env, args, i, va_arg(list, jobject));
   }
   va_end(list);
   return (*env)->CallStaticObjectMethod(env, runtime, call, self, (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, descriptor), args);
}

static jobject boxInt(JNIEnv *env, jint value) {
   jclass integer = (*env)->FindClass(env, "java/lang/Integer");
   return (*env)->CallStaticObjectMethod(env, integer, (*env)->GetStaticMethodID(env, integer, "valueOf", "(I)Ljava/lang/Integer;"), value);
}

static void onCreate(JNIEnv *env, jobject self, jobject savedInstanceState) {
   forward(env, self, "onCreate", "(Landroid/os/Bundle;)V", 1, savedInstanceState);
}

static void onRequestPermissionsResult(JNIEnv *env, jobject self, jint requestCode, jobjectArray permissions, jintArray grantResults) {
   forward(env, self, "onRequestPermissionsResult", "(I[Ljava/lang/String;[I)V", 3, boxInt(env, requestCode), permissions, grantResults);
}

static void onResume(JNIEnv *env, jobject self) {
   forward(env, self, "onResume", "()V", 0);
}

static void onPause(JNIEnv *env, jobject self) {
   forward(env, self, "onPause", "()V", 0);
}

static void onDestroy(JNIEnv *env, jobject self) {
   forward(env, self, "onDestroy", "()V", 0);
}

static jboolean onKeyDown(JNIEnv *env, jobject self, jint keyCode, jobject event) {
   jobject result = forward(env, self, "onKeyDown", "(ILandroid/view/KeyEvent;)Z", 2, boxInt(env, keyCode), event);
   if ((*env)->ExceptionCheck(env)) {
      return JNI_FALSE;
   }
   jclass boolean = (*env)->FindClass(env, "java/lang/Boolean");
   return (*env)->CallBooleanMethod(env, result, (*env)->GetMethodID(env, boolean, "booleanValue", "()Z"));
}

static void onReceive(JNIEnv *env, jobject self, jobject context, jobject intent) {
   forward(env, self, "onReceive", "(Landroid/content/Context;Landroid/content/Intent;)V", 2, context, intent);
}

static const struct { const char *connector; void *function; } connectors[] = {
   { "GetOnCreate_Landroid_os_Bundle_Handler", onCreate },
   { "GetOnRequestPermissionsResult_IarrayLjava_lang_String_arrayIHandler", onRequestPermissionsResult },
   { "GetOnResumeHandler", onResume },
   { "GetOnPauseHandler", onPause },
   { "GetOnDestroyHandler", onDestroy },
   { "GetOnKeyDown_ILandroid_view_KeyEvent_Handler", onKeyDown },
   { "GetOnReceive_Landroid_content_Context_Landroid_content_Intent_Handler", onReceive },
};

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass runtime, jclass cls, jstring name, jstring signature, jstring connector) {
   const char *wanted = (*env)->GetStringUTFChars(env, connector, NULL);
   size_t i = 0;
   while (i < sizeof connectors / sizeof connectors[0] && strcmp(connectors[i].connector, wanted) != 0) {
      i++;
   }
   if (i == sizeof connectors / sizeof connectors[0]) {
      (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), wanted);
   } else {
      JNINativeMethod method = { (char *) (*env)->GetStringUTFChars(env, name, NULL), (char *) (*env)->GetStringUTFChars(env, signature, NULL), connectors[i].function };
      (*env)->RegisterNatives(env, cls, &method, 1);
      (*env)->ReleaseStringUTFChars(env, name, method.name);
      (*env)->ReleaseStringUTFChars(env, signature, method.signature);
   }
   (*env)->ReleaseStringUTFChars(env, connector, wanted);
}
