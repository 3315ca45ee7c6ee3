/*
 * Empty repository with an injectable no-argument constructor and no state.
 */
package com.bridario.module_first.shop;

import javax.inject.Inject;

public class FirstShopRepository {

    @Inject
    public FirstShopRepository(){

    }
}
