// Stand-in for MVPArms' IRepositoryManager: hands models the Retrofit service interfaces.
package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Only obtainRetrofitService is declared, where MVPArms' interface also offers cache services,
 * cache clearing and the context.
 */
public interface IRepositoryManager {

    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);
}
