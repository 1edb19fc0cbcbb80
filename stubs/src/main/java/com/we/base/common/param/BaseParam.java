// Stand-in for the framework's BaseParam (not served by any registry): the base of parameter classes.
package com.we.base.common.param;

import java.io.Serializable;

public class BaseParam implements Serializable {
}
