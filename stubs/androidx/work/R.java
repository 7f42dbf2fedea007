// Stand-in for the library R class that an Android build generates for WorkManager: the one
// field it reads when it starts, pinned in res/values/public.xml.
package androidx.work;

public final class R {
    public static final class bool {
        public static final int workmanager_test_configuration = 0x7f030008;
    }
}
