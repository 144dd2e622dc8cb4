/*
 * Checks that RoleInfoBean's toString lists its seven values in constructor order, each in single
 * quotes, with a null value written as null.
 */
package com.qg.fnxnjy.vivo;

import static org.junit.Assert.assertEquals;

import com.vivo.bean.RoleInfoBean;

import org.junit.Test;

/** A role's values, each quoted. */
public class RoleInfoBeanTest {

    @Test
    public void toStringQuotesEachValue() {
        RoleInfoBean role = new RoleInfoBean("100", "2", "30", null, "r1", "hero", "s1");
        assertEquals("RoleInfoBean{balance='100', vip='2', level='30', party='null', roleId='r1', roleName='hero', serverName='s1'}",
                role.toString());
    }
}
