// Stand-in for the old Umeng update SDK (com.umeng.update): details of an available update (there never is one here).
package com.umeng.update;

public class UpdateResponse {
}
