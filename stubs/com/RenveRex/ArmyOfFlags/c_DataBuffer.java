package com.RenveRex.ArmyOfFlags;

// Stand-in for brl's DataBuffer: the game only declares a field of this type.
class c_DataBuffer{
}
