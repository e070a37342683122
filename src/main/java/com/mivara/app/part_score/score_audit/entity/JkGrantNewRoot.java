/*
 * Serializable wrapper around one JkGrantNew; serializing succeeds only if the held grant is
 * serializable too.
 */
package com.mivara.app.part_score.score_audit.entity;

import java.io.Serializable;

public class JkGrantNewRoot implements Serializable {
   private JkGrantNew grant;

    public JkGrantNew getGrant() {
        return grant;
    }

    public void setGrant(JkGrantNew grant) {
        this.grant = grant;
    }
}
