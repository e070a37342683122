/*
 * Serializable bundle that groups a user id with employee, enterprise, permission, user and token
 * objects, so they can be returned or cached as one value. Each field is stored by reference and
 * starts null.
 */
package com.mivara.app.yiqi.entity;

import com.mivara.app.yiqi.table.AppPermission;
import com.mivara.app.yiqi.table.EmployeeInfo;
import com.mivara.app.yiqi.table.EnterpriseInfo;
import com.mivara.app.yiqi.table.SysToken;

import java.io.Serializable;

public class LogiResultVo implements Serializable {

  /**
   * Fixed at 1, so streams written earlier still read back while it is unchanged. Under Java
   * serialization, each non-null referenced object must itself be Serializable, or writing fails
   * with NotSerializableException.
   */
  private static final long serialVersionUID = 1L;
  /**
   * 用户ID
   */
  private String authId;
  /**
   * 员工信息
   */
  private EmployeeInfo employeeInfo;
  /**
   * 企业信息
   */
  private EnterpriseInfo enterpriseInfo;

  /**
   * The accessor names (getApppermission, setApppermission) make the bean property apppermission,
   * all lower case after the first letter.
   */
  private AppPermission apppermission;//权限列表


  /**
   * 用户信息
   */
  private UserInfo userInfo;


  /*
  * token相关信息
  * */
  private SysToken token;

  public String getAuthId() {
    return authId;
  }

  public void setAuthId(String authId) {
    this.authId = authId;
  }

  public EmployeeInfo getEmployeeInfo() {
    return employeeInfo;
  }

  public void setEmployeeInfo(EmployeeInfo employeeInfo) {
    this.employeeInfo = employeeInfo;
  }

  public EnterpriseInfo getEnterpriseInfo() {
    return enterpriseInfo;
  }

  public void setEnterpriseInfo(EnterpriseInfo enterpriseInfo) {
    this.enterpriseInfo = enterpriseInfo;
  }
  public AppPermission getApppermission() {
    return apppermission;
  }

  public void setApppermission(AppPermission apppermission) {
    this.apppermission = apppermission;
  }

  public UserInfo getUserInfo() {
    return userInfo;
  }

  public void setUserInfo(UserInfo userInfo) {
    this.userInfo = userInfo;
  }
  public SysToken getToken() {
    return token;
  }

  public void setToken(SysToken token) {
    this.token = token;
  }
}
