package com.calbelor.api.model.mapper

import com.calbelor.api.proto.AccountInfoResponse
import com.calbelor.core.profile.model.AccountInfo

object AccountInfoMapper {
    /**
     * Copies the response id into id; name and photo pass through as they are.
     */
    fun map(proto: AccountInfoResponse) = AccountInfo(
        id = proto.id,
        name = proto.name,
        photo = proto.photo
    )
}
