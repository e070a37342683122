package com.mivara.app.part_oa.oa_task_jk.entity;

import java.io.Serializable;

/**
 * 奖扣任务排名的一条（RewardTaskRank 的 jkgrants/jkGrant 元素）
 */
public class TaskRank implements Serializable {
}
