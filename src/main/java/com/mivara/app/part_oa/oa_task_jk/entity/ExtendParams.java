/*
 * Groups three Output settings under fixed keys. The accessor names keep the underscores of the
 * fields, such as getHandle_output_prize_output, so any bean-property mapping sees that exact
 * spelling. Each field starts null and is returned exactly as set, with no checks.
 */
package com.mivara.app.part_oa.oa_task_jk.entity;

public class ExtendParams {
    private Output handle_integral_prize_integral;
    public Output getHandle_output_prize_output() {
        return handle_output_prize_output;
    }

    public void setHandle_output_prize_output(Output handle_output_prize_output) {
        this.handle_output_prize_output = handle_output_prize_output;
    }

    /**
     * Declared after its own accessors, which Java allows; it stays null until the setter runs.
     */
    private Output handle_output_prize_output;
    private Output prize_buckle_task_ten_day_output;

    public Output getPrize_buckle_task_ten_day_output() {
        return prize_buckle_task_ten_day_output;
    }

    public void setPrize_buckle_task_ten_day_output(Output prize_buckle_task_ten_day_output) {
        this.prize_buckle_task_ten_day_output = prize_buckle_task_ten_day_output;
    }

    public Output getHandle_integral_prize_integral() {
        return handle_integral_prize_integral;
    }

    public void setHandle_integral_prize_integral(Output handle_integral_prize_integral) {
        this.handle_integral_prize_integral = handle_integral_prize_integral;
    }
}
