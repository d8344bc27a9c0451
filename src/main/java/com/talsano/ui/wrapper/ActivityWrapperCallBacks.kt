/*
 * Interface with no members; FrameActivity implements it, so it adds no methods or behaviour.
 */
package com.talsano.ui.wrapper

interface ActivityWrapperCallBacks
