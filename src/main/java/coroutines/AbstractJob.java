package coroutines;

import L9.A0_2;
import L9.C_2;
import L9.F0_2;
import L9.N_2;
import L9.Z_2;
import L9.n0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bir işe bağlı düğüm: her zaman aktiftir ve dispose edildiğinde kendini bağlı olduğu işe iletir.
 */
public abstract class AbstractJob extends C_2 implements Z_2, n0_2 {

    /**
     * Call setJob before getJob, dispose or toString. Until then, each of those throws an
     * uninitialized-property exception.
     */
    public A0_2 job;

    /**
     * Bağlı işi döndürür; henüz atanmamışsa hata fırlatır.
     */
    public final A0_2 getJob() {
        A0_2 job = this.job;
        if (job != null) {
            return job;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        // Never reached, because the call above always throws.
        return null;
    }

    public final void setJob(A0_2 job) {
        this.job = job;
    }

    @Override
    public boolean a() {
        // Her zaman aktif
        return true;
    }

    @Override
    public F0_2 b() {
        return null;
    }

    @Override
    public void dispose() {
        getJob().v0(this);
    }

    // hata ayıklama için
    @Override
    public String toString() {
        return N_2.a(this) + "@" + N_2.b(this)
                + '[' + "job@" + N_2.b(getJob()) + ']';
    }
}
